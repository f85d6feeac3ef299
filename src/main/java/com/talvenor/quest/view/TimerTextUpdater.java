package com.talvenor.quest.view;

/**
 * Refreshes the timer label from a start time fixed at construction.
 */
class TimerTextUpdater implements Runnable {

    final SparkleCounter owner;
    private final long startTime;

    TimerTextUpdater(SparkleCounter owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        // Each run formats time relative to the same start, so repeat runs show the new elapsed
        // value.
        owner.timerLabel.setText(owner.formatTime(startTime));
    }

}
