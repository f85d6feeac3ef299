package com.talvenor.quest.view;

/**
 * Refreshes the timer label from a remaining time fixed at construction.
 */
class TimerTextUpdater implements Runnable {

    final SparkleCounter owner;
    private final long remainingMillis;

    TimerTextUpdater(SparkleCounter owner, long remainingMillis) {
        this.owner = owner;
        this.remainingMillis = remainingMillis;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        owner.timerLabel.setText(owner.formatTime(remainingMillis));
    }

}
