/*
 * This is the middle step of a button pulse and runs on the UI thread. It refreshes the auto
 * label, dims the button to half opacity and queues the fade-in 150 ms later.
 */
package com.talvenor.quest.board;

import android.view.animation.AlphaAnimation;
import android.widget.Button;

/**
 * Fades the button out and schedules the fade back in.
 */
class ButtonFadeOutRunnable implements Runnable {

    final ButtonPulseRunnable parent;

    private final Button button;

    ButtonFadeOutRunnable(ButtonPulseRunnable buttonPulseRunnable, Button button) {
        parent = buttonPulseRunnable;
        this.button = button;
    }

    @Override
    public void run() {
        parent.board.updateAutoButtonText();

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.5F);
        // Fill-after holds half opacity until the fade-in replaces it.
        alphaAnimation.setFillAfter(true);
        button.startAnimation(alphaAnimation);

        parent.board.handler.postDelayed(new ButtonFadeInRunnable(this, button), 150L);
    }
}
