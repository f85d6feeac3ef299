package com.talvenor.quest.view;

/**
 * Restores the timer label's colour from tile.textColorRes and stops its animation.
 */
class ResetTextColorTask implements Runnable {
  final com.talvenor.quest.view.SparkleCounter tile;

  ResetTextColorTask(com.talvenor.quest.view.SparkleCounter tile) {
    this.tile = tile;
  }

  @Override
  public void run() {
    tile.timerLabel.setTextColor(tile.activity.getResources().getColor(tile.textColorRes));
    tile.timerLabel.clearAnimation();
  }
}
