/*
 * UI-thread task that bounces one power-up view through the manager, but only if the view is
 * enabled when it runs.
 */
package com.talvenor.quest.powerups;

class AnimateViewTask implements Runnable {

    final PowerUpManager manager;
    private final PowerUpView view;

    AnimateViewTask(PowerUpManager manager, PowerUpView view) {
        this.manager = manager;
        this.view = view;
    }

    @Override
    public void run() {
        if (view.isEnabled()) {
            manager.animateView(view);
        }
    }
}
