/*
 * Ease-out curve for map screen animations, computed as f(t) = (t-1)^5 + 1.
 */
package com.talvenor.quest.view;

import android.view.animation.Interpolator;

public class MapScreenEaseInterpolator implements Interpolator {

    final QuestMapScreenLayout layout;

    protected MapScreenEaseInterpolator(QuestMapScreenLayout owner) {
        this.layout = owner;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.animation.TimeInterpolator#getInterpolation(float)
     */
    @Override
    public float getInterpolation(float input) {
        // At input 0.5 this gives (-0.5)^5 + 1 = 0.96875, so the motion slows sharply before
        // reaching the end value 1.
        return (float) Math.pow(input - 1, 5.0) + 1;
    }

}
