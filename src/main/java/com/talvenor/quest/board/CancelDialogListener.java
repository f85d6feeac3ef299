package com.talvenor.quest.board;

import android.content.DialogInterface;

/**
 * Listener for the dialog's "no" button; does nothing.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {

    final BoardView board;

    CancelDialogListener(BoardView boardView) {
        board = boardView;
    }

    /**
     * Saying no leaves the sound setting unchanged; the dialog closes by itself.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
