/*
 * Forwards a give-up button click to the controller's revealWord.
 */
package com.talvenor.quest.board;

import android.view.View;

/**
 * Listener for the giveup button.
 */
class GiveUpClickListener implements View.OnClickListener {

    final BoardView board;

    GiveUpClickListener(BoardView boardView) {
        board = boardView;
    }

    @Override
    public void onClick(View view) {
        board.controller.revealWord();
    }
}
