package com.talvenor.quest.trymph;

/**
 * A list of events for analytics tracking purposes.
 * <p>
 * Model a set of analytics events that ideally stores what action was being performed, the location of the action, and
 * the parameters of the action.
 */
public enum StatisticsEventsQuest {
    /** When a player has resigned */
    OUTCOME_RESIGN,

    /** When a game ends in a win, loss or tie */
    OUTCOME_WIN_LOSS_TIE,

    /** The various packs cards that are shown */
    PACKS_PROMO_PAGE_SHOWN,

    /** When one of the various packs card is selected */
    PACKS_PROMO_PAGE_SELECTED,

    /** When the tell-a-friend feature is selected */
    TELL_A_FRIEND_FEATURE_SELECTED,

    /** When a QuestNode in the map is chosen from which level chosen to play a game */
    NODE_CHOSEN,

    /** When a button to play a game is tapped */
    PLAY_GAME_CHOSEN,

    /**
     * Result events: question count, resignation, timeout and completion.
     */
    RESULT_QUESTION_COUNT,
    RESULT_RESIGN,
    RESULT_TIMEDOUT,
    RESULT_COMPLETED,

    /** when a word is played */
    WORD_PLAYED,

    /** when a new game starts */
    GAME_PLAYED,

    /** when a word is seen by a user */
    WORD_SEEN,

    /** when a user adds/removes a tag */
    TAG,

    /** when a user's grade changes */
    GRADE_CHANGE,

    /** when the Listen button is pressed */
    LISTEN_BUTTON_PRESS;

    /**
     * Screen names kept as constant strings. Code uses the string value, so renaming a field
     * changes nothing it passes on, but editing a value does.
     */
    public static final String GAME_RESULTS_SCREEN = "GAME_RESULTS_SCREEN";
    public static final String QUIZ_HISTORY_SCREEN = "QUIZ_HISTORY_SCREEN";
    public static final String WORD_LIST_SCREEN = "WORD_LIST_SCREEN";
    public static final String GAME_SCREEN = "GAME_SCREEN";

    /**
     * Plain values for the action parameter, next to the TAG event.
     */
    public static final String REMOVE = "remove";
    public static final String ADD = "add";

    /**
     * Parameter keys. As with the screen names, the string text is what is passed on, not the
     * field name.
     */
    public static final String ACTION = "action";
    public static final String PARAM_TEXT_LISTENED = "textListened";
    public static final String SOURCE = "source";

    /**
     * Result parameter keys. Changing the text changes what is recorded under these keys.
     */
    public static final String STAR_RATING = "starRating";
    public static final String QUESTION_COUNT = "questionCount";

    public static final String CORRECT = "correct";
    public static final String INCORRECT = "incorrect";
    public static final String SKIPPED = "skipped";
    public static final String POWERUP_COMBO_CHOSEN = "powerupComboChosen";

    public static final String NODE_NAME = "nodeName";
    public static final String BEAT_TOP_SCORE = "beatTopScore";
    public static final String SCORE = "score";
    public static final String NUM_CORRECT = "numCorrect";
    public static final String NUM_INCORRECT = "numIncorrect";

    public static final String WORD = "word";

    public static final String PREVIOUS_GRADE = "previousGrade";
    public static final String NEW_GRADE = "newGrade";

    public static final String TAG_NAME = "tag";

    public static final String WORD_RESULT = "wordResult";
}
