/*
 * Keeps each recorded Move in insertion order, so containsKind can tell whether any recorded move
 * has a given MoveType; clear empties it.
 */
package com.talvenor.game.board;

import java.util.ArrayList;
import java.util.List;

public final class ListRecorder implements Recorder {

    private final List<Move> moves = new ArrayList<Move>();

    @Override
    public void clear() {
        moves.clear();
    }

    @Override
    public void record(Move move) {
        moves.add(move);
    }

    /**
     * Linear scan over the recorded moves; returns false when nothing was recorded.
     */
    public boolean containsKind(MoveType kind) {
        for (Move item : moves) {
            if (item.getType() == kind) {
                return true;
            }
        }
        return false;
    }

}
