package com.talvenor.quest.board;

import android.view.View;

/**
 * Listener for the auto button.
 */
class AutoClickListener implements View.OnClickListener {

    final BoardView board;

    AutoClickListener(BoardView boardView) {
        board = boardView;
    }

    @Override
    public void onClick(View view) {
        // Whichever label the auto button shows, a click asks the controller for a hint.
        board.controller.dropOrRecallAll();
    }
}
