/*
 * Slot change callback that sets its Highlighter's enabled flag to whether the slot is now filled.
 */
package com.talvenor.quest.board;

import com.talvenor.game.board.SlotListener;

class VisibilityListener implements SlotListener {

    final Highlighter owner;

    VisibilityListener(Highlighter owner) {
        this.owner = owner;
    }

    @Override
    public void onSlotChanged() {
        owner.enabled = owner.tracker.isFilled();
    }
}
