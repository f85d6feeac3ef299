package com.talvenor.quest.board;

/**
 * Refresher for the board after a move.
 */
class PostRefreshRunnable implements Runnable {

    final BoardView board;

    PostRefreshRunnable(BoardView boardView) {
        board = boardView;
    }

    @Override
    public void run() {
        // The move callback may run off the UI thread, and buttons must be changed on it.
        board.activity.runOnUiThread(new ButtonRefreshRunnable(this));
    }

}
