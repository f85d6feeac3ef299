/*
 * Skip power-up click handler: spends one charge and advances to the next round.
 */
package com.talvenor.quest.view;

import android.view.View;

import com.talvenor.quest.powerups.PowerUpView;

/**
 * Uses one power-up charge to move to the next round.
 */
class MatchingSkipClickListener implements View.OnClickListener {
  final MatchingGameBoardScreenActivity activity;
  private final PowerUpView powerUpView;

  MatchingSkipClickListener(MatchingGameBoardScreenActivity activity, PowerUpView powerUpView) {
    this.activity = activity;
    this.powerUpView = powerUpView;
  }

  @Override
  public void onClick(View v) {
    // Ignored while busy. Unlike MatchingClockFreezeClickListener, the power-up manager's state
    // is not checked.
    if (!activity.busy) {
      powerUpView.decrement();
      // The flag passed to nextRound is always true here.
      activity.nextRound(true);
    }
  }
}
