/*
 * Wraps the matching board activity's startRound call in a Runnable; apart from the activity
 * reference it holds no state.
 */
package com.talvenor.quest.view;

/**
 * Starts a new round when posted.
 */
class StartRoundTask implements Runnable {
    final MatchingGameBoardScreenActivity activity;

    StartRoundTask(MatchingGameBoardScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startRound();
    }
}
