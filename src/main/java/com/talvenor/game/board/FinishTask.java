/*
 * Runnable that ends its Game when the view runs it once idle.
 */
package com.talvenor.game.board;

class FinishTask implements Runnable {

    final Game owner;

    FinishTask(Game owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.end();
    }
}
