/*
 * Sink for moves: record receives a Move, clear discards recorded ones.
 */
package com.talvenor.game.board;

public interface Recorder {

    void clear();

    void record(Move move);

}
