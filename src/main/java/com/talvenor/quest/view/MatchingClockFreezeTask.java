/*
 * Timer task for the matching game, mirroring the quiz ClockFreezeTask on the activity's
 * elapsedMillis field.
 */
package com.talvenor.quest.view;

import java.util.TimerTask;

/**
 * Counts power-up time in 1000 ms steps and ends the power-up once 19000 ms is reached.
 */
class MatchingClockFreezeTask extends TimerTask {
  final MatchingGameBoardScreenActivity activity;

  MatchingClockFreezeTask(MatchingGameBoardScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.elapsedMillis += 1000L;
    // From 0 the 19th run reaches 19000; from 15000 only 4 runs are needed.
    if (activity.elapsedMillis >= 19000L) {
      // Deactivates, resumes the controller, then stops this task from running again.
      activity.powerUpManager.deactivateFreeze();
      activity.timerController.resume();
      cancel();
    }

  }
}
