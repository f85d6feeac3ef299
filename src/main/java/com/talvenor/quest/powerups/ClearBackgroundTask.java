/*
 * UI-thread task that removes the freeze background by clearing the manager's overlay image.
 */
package com.talvenor.quest.powerups;

class ClearBackgroundTask implements Runnable {

    final PowerUpManager manager;

    ClearBackgroundTask(PowerUpManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.overlayView.setImageDrawable(null);
    }

}
