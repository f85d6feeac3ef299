/*
 * Quit button of the matching pause dialog.
 */
package com.talvenor.quest.view;

import android.view.View;

/**
 * Leaves the pause dialog and then resigns the game.
 */
class PauseQuitClickListener implements View.OnClickListener {
  final MatchingGameBoardScreenActivity activity;

  PauseQuitClickListener(MatchingGameBoardScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // cancel(), not dismiss(), so the dialog's cancel listener still runs.
    activity.pauseDialog.cancel();
    // Runs after cancel, so the cancel listener's resume happens before resign.
    activity.gameModel.resign();
  }
}
