/*
 * Keeps the manager's animating flag in step with a bounce animation and refreshes the power-up
 * views, writing the manager's fields directly.
 */
package com.talvenor.quest.powerups;

import com.nineoldandroids.animation.Animator;

class BounceAnimationListener implements Animator.AnimatorListener {

    final PowerUpManager manager;

    BounceAnimationListener(PowerUpManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // While this flag is set, updateTimer skips, so bounces do not stack.
        manager.animating = true;
        // Only in the frozen state are views refreshed at the start as well.
        if (manager.frozen) {
            manager.refreshViews();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Clears the flag and reapplies every view's enabled state.
        manager.animating = false;
        manager.refreshViews();
    }

    /**
     * Left empty: a cancelled animator still reports onAnimationEnd, which clears the flag.
     */
    @Override
    public void onAnimationCancel(Animator animator) {}

    @Override
    public void onAnimationRepeat(Animator animator) {}
}
