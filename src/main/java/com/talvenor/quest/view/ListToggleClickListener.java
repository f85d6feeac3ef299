/*
 * Click handler that toggles the word-count list through the level screen activity, holding the
 * same list for every click.
 */
package com.talvenor.quest.view;

import android.view.View;
import android.widget.ListView;

/**
 * Shows or hides the word count list.
 */
class ListToggleClickListener implements View.OnClickListener {
  final QuestLevelScreenActivity activity;
  private final ListView listView;

  ListToggleClickListener(QuestLevelScreenActivity activity, ListView listView) {
    this.activity = activity;
    this.listView = listView;
  }

  @Override
  public void onClick(View v) {
    // The same toggle is used, after a delay, once a count is picked.
    activity.toggleListVisibility(listView);
  }
}
