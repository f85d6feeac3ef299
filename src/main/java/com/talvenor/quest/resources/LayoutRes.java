/*
 * Names fixed int values as compile-time constants, which Java copies into each class that reads
 * them, so a changed value needs those classes rebuilt. The constants are declared in three
 * unsorted blocks, yet sorted by name, all 49 take each value from 2130903040 to 2130903088
 * exactly once.
 */
package com.talvenor.quest.resources;

public final class LayoutRes {
    /**
     * Because the values are dense and follow name order, a_q_type_board is the lowest at
     * 2130903040 and yes_no_dialog the highest at 2130903088. Every value between them already
     * belongs to some name here; 2130903089 is the next value past that run.
     */
    public static final int matching_board = 2130903055;
    public static final int word_list = 2130903084;
    public static final int word_popup = 2130903086;
    public static final int objective_popup = 2130903057;
    public static final int help_popup = 2130903050;
    public static final int statistics_graph = 2130903072;
    public static final int tag_gallery_quest_map = 2130903074;
    public static final int single_player_result = 2130903067;
    public static final int single_player_result_row = 2130903068;
    public static final int pause_pop_up = 2130903058;
    public static final int quest_level = 2130903061;
    public static final int power_up_pop_up = 2130903059;
    public static final int word_count_row = 2130903083;
    public static final int level_gallery_quest_map = 2130903052;
    public static final int word_popup_row = 2130903087;
    public static final int fill_in_the_blanks_board = 2130903045;
    public static final int tag_layout = 2130903075;
    public static final int spelling_game_screen = 2130903071;
    public static final int spelling_game_layout = 2130903070;
    public static final int label_menu_row = 2130903051;
    public static final int review = 2130903066;
    public static final int stats_coach = 2130903073;
    public static final int yes_no_dialog = 2130903088;
    public static final int word_list_lobby = 2130903085;
    public static final int freezed_overlay = 2130903046;
    public static final int q_a_type_board = 2130903060;
    public static final int a_q_type_board = 2130903040;
    public static final int title_text_layout = 2130903076;
    public static final int quiz_history_popup = 2130903064;
    public static final int quiz_history_row_popup = 2130903065;
    public static final int snow_flake = 2130903069;
    public static final int back_button_bar = 2130903041;
    public static final int true_or_false_board = 2130903077;
    public static final int vocab_promo_screen = 2130903078;

    public static final int quest_map = 2130903062;
    public static final int quest_map_fragment = 2130903063;
    public static final int help_pager = 2130903048;
    public static final int help_pop_up_row = 2130903049;
    public static final int list_view_settings_row = 2130903054;
    public static final int list_view_moregames_row = 2130903053;
    public static final int more_games_popup = 2130903056;
    public static final int widget_layout = 2130903079;

    /**
     * grid_item_word at 2130903047 falls between freezed_overlay at 2130903046 and help_pager at
     * 2130903048, matching its place in name order rather than its place in this block.
     */
    public static final int grid_item_word = 2130903047;
    public static final int exit_dialog = 2130903043;
    public static final int feedback_thanking_dialog = 2130903044;
    public static final int dropdown_tags_list_row = 2130903042;
    public static final int widget_list_row = 2130903080;
    public static final int widget_settings = 2130903081;
    public static final int widget_spinner_view = 2130903082;
}
