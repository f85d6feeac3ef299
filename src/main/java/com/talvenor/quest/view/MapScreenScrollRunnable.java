/*
 * Performs one scroll step: it advances the map layout's scroller and tells advanceScroll whether
 * the scroller reports it is still moving.
 */
package com.talvenor.quest.view;

class MapScreenScrollRunnable implements Runnable {

    final QuestMapScreenLayout layout;

    MapScreenScrollRunnable(QuestMapScreenLayout owner) {
        this.layout = owner;
    }

    @Override
    public void run() {
        boolean stillMoving = layout.scroller.computeScrollOffset();
        layout.advanceScroll(stillMoving);
    }

}
