/*
 * Opens the matching game's pause dialog on click, but ignores taps while the activity is flagged
 * busy.
 */
package com.talvenor.quest.view;

import android.view.View;

class PauseClickListener implements View.OnClickListener {
  final MatchingGameBoardScreenActivity activity;

  PauseClickListener(MatchingGameBoardScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (!activity.busy) {
      activity.showPauseDialog();
    }
  }
}
