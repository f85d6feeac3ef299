package com.talvenor.quest.view;

import android.view.View;

import com.talvenor.quest.powerups.PowerUpView;

/**
 * Uses one power-up charge and finishes the round for the given tile.
 */
class MatchingClockFreezeClickListener implements View.OnClickListener {
  final MatchingGameBoardScreenActivity activity;
  private final com.talvenor.quest.view.SparkleCounter tile;
  private final PowerUpView powerUpView;

  MatchingClockFreezeClickListener(MatchingGameBoardScreenActivity activity, PowerUpView powerUpView,
                        com.talvenor.quest.view.SparkleCounter tile) {
    this.activity = activity;
    this.powerUpView = powerUpView;
    this.tile = tile;
  }

  @Override
  public void onClick(View v) {
    // Ignored while the board is busy or while a power-up is already active.
    if (!activity.busy && !activity.powerUpManager.isFrozen()) {
      // The count is decremented before the round is finished.
      powerUpView.decrement();
      activity.finishRound(tile);
    }
  }
}
