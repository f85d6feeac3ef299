package com.talvenor.quest.view;

import android.content.DialogInterface;

/**
 * Undoes the pause done by RestartClickListener2 when the restart dialog is cancelled.
 */
class RestartCancelListener implements DialogInterface.OnCancelListener {
  final MatchingGameBoardScreenActivity activity;

  RestartCancelListener(MatchingGameBoardScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface d) {
    // The same test is used as when pausing, so the matching resume is chosen.
    if (activity.powerUpManager.isFrozen()) {
      activity.startTimer();
    } else {
      activity.timerController.resume();
    }
  }
}
