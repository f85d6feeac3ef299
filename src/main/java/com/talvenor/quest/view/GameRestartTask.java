package com.talvenor.quest.view;

/**
 * Starts a new round when posted.
 */
class GameRestartTask implements Runnable {
    final MatchingGameBoardScreenActivity activity;

    GameRestartTask(MatchingGameBoardScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startRound();
    }
}
