/*
 * Resume button of the matching pause dialog; it resumes nothing itself.
 */
package com.talvenor.quest.view;

import android.view.View;

/**
 * Closes the pause dialog by cancelling it.
 */
class MatchingResumeClickListener implements View.OnClickListener {
  /**
   * pauseDialog is read at click time.
   */
  final MatchingGameBoardScreenActivity activity;

  MatchingResumeClickListener(MatchingGameBoardScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Cancelling fires the dialog's OnCancelListener.
    activity.pauseDialog.cancel();
  }
}
