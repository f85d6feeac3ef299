/*
 * Handles hint-button clicks by counting them, asking the controller for a hint, then relabelling
 * the button.
 */
package com.talvenor.quest.board;

import android.view.View;

/**
 * Listener for the hint button.
 */
class HintClickListener implements View.OnClickListener {

    final BoardView board;

    HintClickListener(BoardView boardView) {
        board = boardView;
    }

    @Override
    public void onClick(View view) {
        board.hintCount++;
        // hintCount starts at 1, so the fifth click makes it 6 and ends the free hints.
        if (board.hintCount > 5) {
            board.hasFreeHint = false;
        }
        board.controller.revealHint();
        board.updateHintButton();
    }
}
