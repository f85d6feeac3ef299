/*
 * Each tick shows the owner's remaining time, pulses the label at full time, at half time and
 * under ten seconds, and calls onZero once the time reaches zero.
 */
package com.talvenor.quest.timer;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final GameTimer owner;

    CountdownTask(final GameTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.remainingMillis <= 0L) {
            owner.onZero();
        } else {
            owner.view.updateTime(owner.remainingMillis);
            if (owner.remainingMillis == owner.durationMillis || owner.remainingMillis == owner.durationMillis / 2) {
                owner.view.pulseLabel(false);
            }
            if (owner.remainingMillis < 10000L) {
                owner.view.pulseLabel(true);
            }
            owner.powerUps.updateTimer(owner.remainingMillis);
        }
        // The subtraction comes after the display, so the first tick shows the full duration.
        owner.remainingMillis -= 1000L;
    }
}
