/*
 * Runnable form of the same list toggle, reaching the activity through the stored
 * WordCountItemClickListener's activity field.
 */
package com.talvenor.quest.view;

import android.widget.ListView;

/**
 * Toggles the list's visibility through the activity.
 */
class ListToggleRunnable implements Runnable {
  final WordCountItemClickListener listener;
  private final ListView listView;

  ListToggleRunnable(WordCountItemClickListener listener, ListView listView) {
    this.listener = listener;
    this.listView = listView;
  }

  @Override
  public void run() {
    // The list is reached through the click listener's activity.
    listener.activity.toggleListVisibility(listView);
  }
}
