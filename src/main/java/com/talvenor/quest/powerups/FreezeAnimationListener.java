package com.talvenor.quest.powerups;

import com.c.a.a_2;
import com.c.a.b_2;

class FreezeAnimationListener implements b_2 {

    final PowerUpManager manager;

    FreezeAnimationListener(PowerUpManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(a_2 animator) {
        // While this flag is set, updateTimer skips, so bounces do not stack.
        manager.animating = true;
        if (manager.active) {
            manager.refreshViews();
        }
    }

    @Override
    public void b(a_2 animator) {
        // Clears the flag and reapplies every view's enabled state.
        manager.animating = false;
        manager.refreshViews();
    }

    @Override
    public void c(a_2 animator) {}
}
