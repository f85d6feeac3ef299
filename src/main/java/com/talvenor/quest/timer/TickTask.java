package com.talvenor.quest.timer;

import com.talvenor.util.misc.LocalizedStrings;
import com.talvenor.quest.resources.StringResources;
import com.app.core.platform.Notifier;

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
            if (owner.powerUps.hasClockFreeze() && !owner.extraTime) {
                Notifier.getInstance().showShortToast(LocalizedStrings.get(StringResources.extra_time_text));
                owner.view.stop();
                owner.view.tick();
                owner.remainingMillis = 19000L;
                owner.powerUps.useClockFreeze();
                owner.extraTime = true;
            } else {
                if (owner.extraTime) {
                    owner.powerUps.deactivateFreeze();
                }
                owner.onTimeUp();
            }
        }

        owner.view.updateTime(owner.remainingMillis);
        if (owner.remainingMillis == owner.durationMillis || owner.remainingMillis == owner.durationMillis / 2) {
            owner.view.notifyState(false);
        }
        if (owner.remainingMillis < 10000L) {
            owner.view.notifyState(true);
        }
        owner.powerUps.updateTimer(owner.remainingMillis);
    }
}
