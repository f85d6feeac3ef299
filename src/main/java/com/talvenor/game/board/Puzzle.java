package com.talvenor.game.board;

/**
 * A scrambled word, its answer and a list of hints. Game hands it to BoardState.start.
 */
public interface Puzzle {

    int hintCount();

    String hintAt(int index);

    String scrambled();

    String answer();

}
