package com.talvenor.quest.board;

import android.widget.Button;

/**
 * Button press callback that allows a delayed + gradual indication of a press.
 */
class ButtonPulseRunnable implements Runnable {

    final BoardView board;

    private final Button button;

    ButtonPulseRunnable(BoardView boardView, Button button) {
        board = boardView;
        this.button = button;
    }

    @Override
    public void run() {
        // Moves to the UI thread, then fades the button out and back in.
        board.activity.runOnUiThread(new ButtonFadeOutRunnable(this, button));
    }
}
