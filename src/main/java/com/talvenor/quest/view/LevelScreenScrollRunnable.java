/*
 * Performs one animation step for the level screen: it advances the layout's scroller, then lets
 * moveBottomPanel place the panel and tells it whether the scroll is still running.
 */
package com.talvenor.quest.view;

public class LevelScreenScrollRunnable implements Runnable {
    final QuestLevelScreenLayout layout;

    protected LevelScreenScrollRunnable(QuestLevelScreenLayout layout) {
        this.layout = layout;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        boolean stillMoving = layout.scroller.computeScrollOffset();
        layout.moveBottomPanel(stillMoving);
    }

}
