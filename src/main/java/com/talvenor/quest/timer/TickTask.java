package com.talvenor.quest.timer;

import java.util.TimerTask;

/**
 * Used after resume. Unlike CountdownTask, it subtracts before displaying. At zero it grants an
 * unused clock freeze as CountdownTask does.
 */
class TickTask extends TimerTask {
    final GameTimer owner;

    TickTask(final GameTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.remainingMillis = owner.applyOperation(owner.remainingMillis, '-', 1000L);
        // The display still updates after onTimeUp and can show zero or less.
        if (owner.remainingMillis <= 0L) {
            owner.onZero();
        }

        owner.view.updateTime(owner.remainingMillis);
        if (owner.remainingMillis == owner.durationMillis || owner.remainingMillis == owner.durationMillis / 2) {
            owner.view.pulseLabel(false);
        }
        if (owner.remainingMillis < 10000L) {
            owner.view.pulseLabel(true);
        }
        owner.powerUps.updateTimer(owner.remainingMillis);
    }
}
