/*
 * Matching-game clock-freeze click handler, gated by the activity's busy flag rather than an
 * answered flag.
 */
package com.talvenor.quest.view;

import android.view.View;

import com.talvenor.quest.powerups.PowerUpView;

/**
 * Uses one power-up charge and starts the clock freeze on the given sparkle counter.
 */
class MatchingClockFreezeClickListener implements View.OnClickListener {
  final MatchingGameBoardScreenActivity activity;
  /**
   * The counter the freeze is applied to, handed unchanged to startClockFreeze.
   */
  private final SparkleCounter sparkleCounter;
  private final PowerUpView powerUpView;

  /**
   * Note the parameter order: powerUpView comes before sparkleCounter, the reverse of the field
   * order.
   */
  MatchingClockFreezeClickListener(MatchingGameBoardScreenActivity activity, PowerUpView powerUpView,
                        SparkleCounter sparkleCounter) {
    this.activity = activity;
    this.powerUpView = powerUpView;
    this.sparkleCounter = sparkleCounter;
  }

  @Override
  public void onClick(View v) {
    // Ignored while the board is busy or while a power-up is already active.
    if (!activity.busy && !activity.powerUpManager.isFrozen()) {
      // The count is decremented before the freeze starts.
      powerUpView.decrement();
      activity.startClockFreeze(sparkleCounter);
    }
  }
}
