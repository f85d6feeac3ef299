package com.talvenor.quest.board;

import com.talvenor.quest.utils.ViewEnabler;

/**
 * Rebuilds both rows, resets the "Auto" button text and refreshes the hint button.
 */
class RefreshBoardRunnable implements Runnable {

    final BoardView board;

    RefreshBoardRunnable(BoardView boardView) {
        board = boardView;
    }

    @Override
    public void run() {
        board.topPanel.rebuild();
        board.bottomPanel.rebuild();
        board.updateAutoButtonText();

        // The hint button is enabled only while the board has hints left.
        ViewEnabler.setButtonEnabledAnimated(board.hintButton, board.model.hasHintsLeft());

        // Clears any hint highlight left by a flash that was cut short.
        board.showingHint = false;
    }
}
