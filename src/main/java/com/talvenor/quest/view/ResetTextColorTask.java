package com.talvenor.quest.view;

/**
 * Restores the timer label's colour from counter.textColorRes and stops its animation.
 */
class ResetTextColorTask implements Runnable {
  final SparkleCounter counter;

  ResetTextColorTask(SparkleCounter counter) {
    this.counter = counter;
  }

  @Override
  public void run() {
    counter.timerLabel.setTextColor(counter.activity.getResources().getColor(counter.textColorRes));
    counter.timerLabel.clearAnimation();
  }
}
