/*
 * Handles a dialog button by turning sound on at the owning board view's current volume level,
 * whichever button was pressed.
 */
package com.talvenor.quest.board;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {

    final BoardView owner;

    ConfirmClickListener(BoardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.audio.setSoundAndVolume(true, owner.audio.getVolumeLevel());
    }
}
