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
        // Whichever label the auto button shows, a click drops the top row's letters to the bottom,
        // or recalls them when the top row is empty.
        board.controller.dropOrRecallAll();
    }
}
