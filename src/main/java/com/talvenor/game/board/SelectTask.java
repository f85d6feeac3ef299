/*
 * Runnable that asks the view of the Selection's game to animate holding the letter at a zone's
 * slot index, passing true.
 */
package com.talvenor.game.board;

class SelectTask implements Runnable {
    private final Zone zone;
    private final int index;
    final Selection owner;

    SelectTask(Selection owner, Zone zone, int index) {
        this.owner = owner;
        this.zone = zone;
        this.index = index;
    }

    @Override
    public void run() {
        owner.owner.view.animateHold(zone, index, true);
    }

}
