/*
 * Puts a button back to full opacity with an alpha animation from half to full; the fade-out step
 * posts it 150 ms after dimming the button.
 */
package com.talvenor.quest.board;

import android.view.animation.AlphaAnimation;
import android.widget.Button;

/**
 * Fades the button back in.
 */
class ButtonFadeInRunnable implements Runnable {

    final ButtonFadeOutRunnable parent;

    private final Button button;

    ButtonFadeInRunnable(ButtonFadeOutRunnable buttonFadeOutRunnable, Button button) {
        parent = buttonFadeOutRunnable;
        this.button = button;
    }

    @Override
    public void run() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5F, 1.0F);
        // Fill-after keeps the button fully opaque once the animation ends.
        alphaAnimation.setFillAfter(true);
        button.startAnimation(alphaAnimation);
    }
}
