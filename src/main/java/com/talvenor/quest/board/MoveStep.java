/*
 * Moves the animation one eighth of its distance per run and reposts itself every 8 ms until the
 * eighth step, done or cancel stops it.
 */
package com.talvenor.quest.board;

/**
 * One step of the move animation; posts itself again until 8 steps are done.
 */
final class MoveStep implements Runnable {

    final MoveAnimation animation;

    private final float dx;

    private final float dy;

    MoveStep(MoveAnimation animation, float dx, float dy) {
        this.animation = animation;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public void run() {
        animation.offsetX += dx;
        animation.offsetY += dy;
        animation.step++;

        if (animation.step < 8 && !animation.done && !animation.cancelled) {
            animation.handler.postDelayed(this, 8L);
        } else {
            // Removing the layer and re-enabling the cell before setting done means
            // waitUntilAllDone returns only after this cleanup.
            animation.host.removeLayer(animation);
            if (animation.callback != null) {
                animation.callback.setEnabled(true);
            }
            animation.done = true;
        }
    }
}
