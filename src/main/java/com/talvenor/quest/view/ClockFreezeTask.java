/*
 * Timer task that advances the quiz activity's elapsedTime while a freeze runs and, at a
 * threshold, ends the freeze and resumes play.
 */
package com.talvenor.quest.view;

import java.util.TimerTask;

/**
 * Adds 1000 ms to the elapsed time on each run.
 */
class ClockFreezeTask extends TimerTask {

    final QuizGameBoardScreenActivity owner;

    ClockFreezeTask(QuizGameBoardScreenActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.elapsedTime += 1000;
        // With 1000 added per run, the 19th run reaches 19000. It ends the freeze, resumes the
        // game clock, and cancels this task so it never runs again.
        if (owner.elapsedTime >= 19000) {
            owner.powerUpManager.deactivateFreeze();
            owner.timerController.resume();
            // Stops only this task; the Timer that scheduled it keeps running.
            this.cancel();
        }
    }

}
