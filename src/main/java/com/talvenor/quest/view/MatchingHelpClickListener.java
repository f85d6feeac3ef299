/*
 * Click handler for the matching help button; nothing happens while the board is busy.
 */
package com.talvenor.quest.view;

import android.app.Dialog;
import android.view.View;

/**
 * Pauses play, then shows the help dialog.
 */
class MatchingHelpClickListener implements View.OnClickListener {
  final MatchingGameBoardScreenActivity activity;
  /**
   * One dialog, built elsewhere and shown again on each click.
   */
  private final Dialog dialog;

  MatchingHelpClickListener(MatchingGameBoardScreenActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    if (!activity.busy) {
      // Stops the power-up timer if a power-up is active; otherwise pauses the controller.
      // MatchingHelpCancelListener reverses the same choice.
      if (activity.powerUpManager.isFrozen()) {
        activity.stopTimer();
      } else {
        activity.timerController.pause();
      }
      // Shown only after timing has halted, so no time runs before it is up.
      dialog.show();
    }
  }
}
