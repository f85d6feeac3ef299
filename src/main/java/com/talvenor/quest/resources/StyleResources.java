/*
 * Gives each UI style a named int id in the same pattern as the string ids: public static final
 * int constants with literal values, with no methods and no state, which javac inlines into any
 * class that reads them. The twenty ids cover 2131427328 through 2131427347 with none skipped, but
 * declaration order differs from numeric order. ScreenElementText holds the lowest value and
 * matching_board_question_normal the highest.
 */
package com.talvenor.quest.resources;

/**
 * Generated ids of the style resources.
 */
public final class StyleResources {

    public static final int Dialog_No_Border = 2131427336;
    public static final int MoveDialogAnimation = 2131427329;
    public static final int ScreenElementText = 2131427328;
    public static final int QuestionText = 2131427330;
    public static final int AnswerChoicesText = 2131427331;
    public static final int bottom_navigation_bar_style = 2131427333;
    public static final int button_style = 2131427334;
    public static final int spell_board_button_style = 2131427335;
    public static final int top_navigation_bar_style = 2131427332;
    public static final int power_up_dialog_style
        = 2131427337;
    public static final int yes_no_title_style = 2131427338;
    public static final int feedback_thanking_title_style = 2131427339;
    public static final int DialogAnimation = 2131427345;
    public static final int ProgressBarDialogStyle =
        2131427340;
    public static final int widget_settings_style =
        2131427344;
    public static final int grid_row_progress_bar_style =
        2131427342;
    public static final int stat_coach_progress_bar_style =
        2131427343;
    public static final int word_popup_progress_bar_style =
        2131427341;
    public static final int matching_board_question_large =
        2131427346;
    public static final int matching_board_question_normal =
        2131427347;
}
