/*
 * Cancel handler that restarts timing after the matching pause dialog closes.
 */
package com.talvenor.quest.view;

import android.content.DialogInterface;

/**
 * Resumes whatever was paused when the dialog opened.
 */
class MatchingPauseCancelListener implements DialogInterface.OnCancelListener {
  final MatchingGameBoardScreenActivity activity;

  MatchingPauseCancelListener(MatchingGameBoardScreenActivity activity) {
    this.activity = activity;
  }

  /**
   * The frozen state is read when the cancel fires, so one rule covers both the Resume and Quit
   * paths that cancel.
   */
  @Override
  public void onCancel(DialogInterface d) {
    // Restarts the power-up timer if a power-up is active; otherwise resumes the game controller.
    if (activity.powerUpManager.isFrozen()) {
      activity.startTimer();
    } else {
      activity.timerController.resume();
    }
  }
}
