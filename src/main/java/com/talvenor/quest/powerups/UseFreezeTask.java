package com.talvenor.quest.powerups;

class UseFreezeTask implements Runnable {

    final PowerUpManager manager;

    UseFreezeTask(PowerUpManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // clockFreezeView is set only by hasClockFreeze. Until then, the freeze starts without
        // using up a count.
        if (manager.clockFreezeView != null) {
            manager.clockFreezeView.decrement();
        }
        // The freeze background shows, but the freeze is not marked active: the game clock keeps
        // counting the extra time, and a pause holds it as at any other time.
        new ShowFreezeBackgroundTask(manager).run();
    }

}
