/*
 * Builds a Move from another move's type and from/to indices, read through its getters once at
 * construction.
 */
package com.talvenor.game.board;

/**
 * Copies a move's type and indices. isRecordable always returns false for it.
 */
public final class FollowUpMove extends Move {

    protected FollowUpMove(Move move) {
        super(move.getType(), move.getFromIndex(), move.getToIndex());
    }

    @Override
    public boolean isRecordable() {
        return false;
    }

}
