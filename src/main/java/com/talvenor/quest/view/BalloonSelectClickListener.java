/*
 * Per-balloon click handler that writes the activity's selectedBalloon field directly.
 */
package com.talvenor.quest.view;

import android.view.View;

/**
 * Moves the selection to the balloon at index.
 */
class BalloonSelectClickListener implements View.OnClickListener {
    private final int index;
    final MatchingGameBoardScreenActivity activity;

    BalloonSelectClickListener(MatchingGameBoardScreenActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The previous balloon is unhighlighted before selectedBalloon is overwritten.
        activity.deselectBalloon(activity.balloons, activity.selectedBalloon, false);
        activity.selectedBalloon = index;
        // Reads the new selectedBalloon, so it must follow the assignment; clicking the selected
        // balloon deselects and re-highlights it.
        activity.highlightSelectedBalloon();
    }
}
