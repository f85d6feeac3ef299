/*
 * Scrolls the board to the current board's page. The x offset is the first image's width times the
 * board index, for example 320 × 2 = 640.
 */
package com.talvenor.quest.view;

class ScrollToPageRunnable implements Runnable {
    final GameBoardController owner;

    ScrollToPageRunnable(GameBoardController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.scrollView.scrollTo(
                owner.boardImages[0].getWidth() * owner.getBoardIndex(), 0);
    }

}
