/*
 * Enumerates help pages: one support page and one tutorial for each screen or game mode, such as
 * matching, spelling or true-false.
 */
package com.talvenor.core.services;

/**
 * The help and tutorial pages DialogFactory can show.
 */
public enum HelpTopic {
    CUSTOMER_SUPPORT,
    LEARN_TO_PLAY_LOBBY_SCREEN,
    LEARN_TO_PLAY_LEVEL_SCREEN,
    LEARN_TO_PLAY_MATCHING_GAME,
    LEARN_TO_PLAY_SPELLING_GAME,
    LEARN_TO_PLAY_Q_A,
    LEARN_TO_PLAY_A_Q,
    LEARN_TO_PLAY_FILL_IN_THE_BLANKS,
    LEARN_TO_PLAY_TRUE_FALSE
}
