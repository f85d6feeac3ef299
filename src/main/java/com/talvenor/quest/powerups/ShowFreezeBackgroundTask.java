/*
 * UI-thread task that puts the freeze background drawable into the manager's overlay view;
 * UseFreezeTask also runs it directly.
 */
package com.talvenor.quest.powerups;

import com.talvenor.quest.resources.DrawableIds;

class ShowFreezeBackgroundTask implements Runnable {

    final PowerUpManager manager;

    ShowFreezeBackgroundTask(PowerUpManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.overlayView.setImageDrawable(manager.activity.getResources().getDrawable(DrawableIds.freeze_background));
    }

}
