/*
 * Cancel handler for the matching help dialog that restarts timing by the activity's frozen state.
 */
package com.talvenor.quest.view;

import android.content.DialogInterface;

/**
 * Undoes the pause done by MatchingHelpClickListener when the help dialog is cancelled.
 */
class MatchingHelpCancelListener implements DialogInterface.OnCancelListener {
  final MatchingGameBoardScreenActivity activity;

  MatchingHelpCancelListener(MatchingGameBoardScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface d) {
    // The same test is used as when pausing, so the matching resume is chosen.
    if (activity.powerUpManager.isFrozen()) {
      // The frozen state is read at cancel time, not remembered from the click that opened the
      // dialog.
      activity.startTimer();
    } else {
      activity.timerController.resume();
    }
  }
}
