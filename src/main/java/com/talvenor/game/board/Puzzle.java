package com.talvenor.game.board;

/**
 * A list of words plus a title and description. Game hands it to BoardState.start.
 */
public interface Puzzle {

    int wordCount();

    String wordAt(int index);

    String title();

    String description();

}
