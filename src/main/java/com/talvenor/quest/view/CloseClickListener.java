/*
 * Finishes the word list screen's activity whenever the view this listener is attached to is
 * clicked.
 */
package com.talvenor.quest.view;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
  final WordListScreenActivity activity;

  CloseClickListener(WordListScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
