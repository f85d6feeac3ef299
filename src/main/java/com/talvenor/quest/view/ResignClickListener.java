/*
 * Matching board resign handler; unlike the pause-dialog quit, it cancels no dialog.
 */
package com.talvenor.quest.view;

import android.view.View;

/**
 * Resigns the game directly from the board, unless the board is busy.
 */
class ResignClickListener implements View.OnClickListener {
  final MatchingGameBoardScreenActivity activity;

  ResignClickListener(MatchingGameBoardScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (!activity.busy) {
      activity.gameModel.resign();
    }
  }
}
