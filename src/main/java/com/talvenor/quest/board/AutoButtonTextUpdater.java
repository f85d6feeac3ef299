/*
 * Runnable that refreshes the Auto button label on the board view it was built with.
 */
package com.talvenor.quest.board;

/**
 * Updates the text of the "Auto" button.
 */
class AutoButtonTextUpdater implements Runnable {
    final BoardView board;

    AutoButtonTextUpdater(BoardView boardView) {
        board = boardView;
    }

    @Override
    public void run() {
        // Used after moves that need no button pulse.
        board.updateAutoButtonText();
    }
}
