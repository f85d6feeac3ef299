/*
 * The five kinds of power-up that a view or state can hold.
 */
package com.talvenor.quest.powerups;

public enum PowerUpType {
    CLOCK_FREEZE, VISION, CROSS_OUT, SKIP, HINT
}
