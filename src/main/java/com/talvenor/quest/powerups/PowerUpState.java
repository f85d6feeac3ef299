/*
 * Holds one power-up's type, image view and slot, plus a used flag that starts false. toggleUsed
 * flips the flag and returns the new value, so the first call returns true.
 */
package com.talvenor.quest.powerups;

import android.widget.ImageView;

public class PowerUpState {
    private final PowerUpType type;
    private final ImageView view;
    private final int slot;
    private boolean used = false;

    public PowerUpState(PowerUpType type, ImageView view, int slot) {
        this.type = type;
        this.view = view;
        this.slot = slot;
    }

    public boolean isUsed() {
        return used;
    }

    public boolean toggleUsed() {
        boolean ret = !used;
        used = ret;
        return ret;
    }

    public PowerUpType getType() {
        return type;
    }

    public ImageView getView() {
        return view;
    }
}
