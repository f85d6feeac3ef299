/*
 * Runnable on the quiz board activity that reads the drawable of the first trueFalseViews image
 * and, when it is a frame animation, stores it in topAnimation and starts it.
 */
package com.talvenor.quest.view;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

/**
 * Starts the frame animation of the first animated image.
 */
class TrueBirdStartRunnable implements Runnable {

    final QuizGameBoardScreenActivity owner;

    TrueBirdStartRunnable(QuizGameBoardScreenActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Needs trueFalseViews to hold at least one non-null image view.
        Drawable drawable = owner.trueFalseViews[0].getDrawable();
        // If that image's drawable is not an AnimationDrawable, nothing starts and
        // topAnimation keeps its earlier value.
        if (drawable instanceof AnimationDrawable) {
            owner.topAnimation = (AnimationDrawable) drawable;
            owner.topAnimation.start();
        }
    }

}
