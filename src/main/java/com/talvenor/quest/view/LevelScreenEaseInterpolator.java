/*
 * Ease-out curve for level screen animations, computed as f(t) = (t-1)^5 + 1.
 */
package com.talvenor.quest.view;

import android.view.animation.Interpolator;

public class LevelScreenEaseInterpolator implements Interpolator {
    final QuestLevelScreenLayout layout;

    protected LevelScreenEaseInterpolator(QuestLevelScreenLayout layout) {
        this.layout = layout;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.animation.TimeInterpolator#getInterpolation(float)
     */
    @Override
    public float getInterpolation(float input) {
        // Maps 0 to 0 and 1 to 1. At 0.5 it gives (-0.5)^5 + 1 = 0.96875, so most of the motion
        // happens early.
        return (float) Math.pow(input - 1, 5.0) + 1;
    }

}
