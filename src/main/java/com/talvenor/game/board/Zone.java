/*
 * The two tile rows; opposite swaps TOP and BOTTOM for cross-row hit tests.
 */
package com.talvenor.game.board;

public enum Zone {
    TOP, BOTTOM;

    public Zone opposite() {
        return this == TOP ? BOTTOM : TOP;
    }
}
