/*
 * Holds 108 named int constants with size, margin and text-size style names, grouped by the screen
 * or widget each name starts with. No two share a value: together they cover every integer from
 * 2131296256 to 2131296363 exactly once, in a declaration order unrelated to the numbers. As
 * static final ints with constant initializers, javac copies each value into the classes that read
 * it, so a change here reaches them only when they are recompiled.
 */
package com.talvenor.quest.resources;

public final class DimenIds {
  /**
   * The a_q_board_ group takes 2131296283 to 2131296287 in the order margin_large, margin_small,
   * question_text_size, choice_text_size, powerup_margin.
   */
  public static final int a_q_board_choice_text_size = 2131296286;
  public static final int a_q_board_margin_large = 2131296283;
  public static final int a_q_board_margin_small = 2131296284;
  public static final int a_q_board_question_text_size = 2131296285;
  public static final int a_q_board_powerup_margin = 2131296287;
  /**
   * back_button_bar_ takes 2131296257 to 2131296259, and width, declared last, holds the lowest
   * value.
   */
  public static final int back_button_bar_height = 2131296258;
  public static final int back_button_bar_margin_normal = 2131296259;
  public static final int back_button_bar_width = 2131296257;

  
  /**
   * The fill_in_the_blanks_ group takes 2131296277 to 2131296282. It has the same five sizes as
   * a_q_board_ plus ice_cube_margin at 2131296281.
   */
  public static final int fill_in_the_blanks_choice_text_size = 2131296280;
  public static final int fill_in_the_blanks_margin_large = 2131296277;
  public static final int fill_in_the_blanks_margin_small = 2131296278;
  public static final int fill_in_the_blanks_question_text_size = 2131296279;
  public static final int fill_in_the_blanks_ice_cube_margin = 2131296281;
  public static final int fill_in_the_blanks_powerup_margin = 2131296282;
  /**
   * single_player_result_ spans 2131296269 to 2131296276. Of these five, title_text at 2131296272
   * is lowest, and the word_row_text and question_row_text constants declared further down take
   * 2131296269 and 2131296270.
   */
  public static final int single_player_result_normal_text = 2131296276;
  public static final int single_player_result_results_layout_width = 2131296273;
  public static final int single_player_result_score_text = 2131296274;
  public static final int single_player_result_title_text = 2131296272;
  public static final int single_player_result_total_score_text = 2131296275;

  /**
   * objective_pop_up_ takes 2131296260 and 2131296261 and options_ takes 2131296262 to 2131296267,
   * so timer_text_size at 2131296268 sits between options_normal_margin and the result row sizes.
   */
  public static final int timer_text_size = 2131296268;
  public static final int objective_pop_up_height = 2131296261;
  public static final int objective_pop_up_width = 2131296260;
  public static final int options_padding_bottom = 2131296262;
  public static final int options_padding_top = 2131296263;
  public static final int options_title_text = 2131296264;
  public static final int options_normal_text = 2131296265;
  public static final int options_small_text = 2131296266;
  public static final int options_normal_margin = 2131296267;
  public static final int single_player_result_word_row_text = 2131296269;
  public static final int single_player_result_question_row_text = 2131296270;
  public static final int title_text_layout_text = 2131296271;
  /**
   * The question_popup_ constants interleave with word_popup_. The main texts are 2131296314
   * (word) and 2131296315 (question), and the answer texts are 2131296317 (word) and 2131296318
   * (question).
   */
  public static final int question_popup_main_text = 2131296315;
  public static final int question_popup_answer_text = 2131296318;

  public static final int word_popup_main_text = 2131296314;
  public static final int word_popup_example_text = 2131296319;
  public static final int word_popup_label_text = 2131296321;
  public static final int word_popup_answer_text = 2131296317;
  public static final int word_popup_difficulty_text = 2131296320;
  public static final int word_popup_pronunciation_text = 2131296316;
  /**
   * settings_row_margin holds 2131296313, just below word_popup_main_text; the later word_popup_
   * constants run on to 2131296329.
   */
  public static final int settings_row_margin = 2131296313;
  public static final int word_popup_progress_bar_height = 2131296328;
  public static final int word_popup_progress_bar_width = 2131296327;
  public static final int word_popup_progress_bar_text = 2131296329;
  public static final int word_popup_create_new_label_text = 2131296322;
  public static final int word_popup_create_new_label_box_width = 2131296323;
  public static final int word_popup_grade_text = 2131296324;
  public static final int word_popup_grade_box_height = 2131296325;
  public static final int word_popup_grade_box_width = 2131296326;
  public static final int list_view_row_title_only_image_width_height = 2131296330;
  public static final int list_view_row_title_only_text = 2131296331;
  public static final int list_view_row_text_size_large = 2131296332;
  public static final int list_view_row_text_size_small = 2131296333;
  public static final int style_button_text_size = 2131296334;
  public static final int exit_dialog_text_size_small = 2131296335;
  public static final int exit_dialog_text_size = 2131296336;
  public static final int style_feedback_and_yesorno_text_size = 2131296337;
  public static final int grid_row_level_text = 2131296338;
  public static final int grid_row_grade_text = 2131296339;
  public static final int grid_percentage_text = 2131296340;
  /**
   * grid_margin_value_large (2131296342) is declared before grid_margin_value_small (2131296341).
   */
  public static final int grid_margin_value_large = 2131296342;
  public static final int grid_margin_value_small = 2131296341;
  public static final int grid_row_progress_bar_height = 2131296343;
  public static final int grid_row_progress_bar_width = 2131296344;
  public static final int grade_layout_margin_gallery = 2131296345;
  public static final int level_result_gradetitle_text_size = 2131296346;
  public static final int level_result_grade_text = 2131296347;
  public static final int level_progress_bar_padding = 2131296348;
  public static final int list_word_count_row_text = 2131296349;
  /**
   * stat_coach_ takes 2131296351 to 2131296361, and quiz_average_margin (2131296360) is declared
   * after quiz_average_text (2131296361).
   */
  public static final int stat_coach_back_button_margin = 2131296351;
  public static final int stat_coach_normal_margin = 2131296352;
  public static final int stat_coach_statistics_title = 2131296353;
  public static final int stat_coach_words_mastered_title = 2131296354;
  public static final int stat_coach_words_mastered_progress_size = 2131296355;
  public static final int stat_coach_large_margin = 2131296356;
  public static final int stat_coach_board_name_text = 2131296357;
  public static final int stat_coach_board_progress_bar_height = 2131296358;
  public static final int stat_coach_board_progress_bar_width = 2131296359;
  public static final int stat_coach_board_quiz_average_text = 2131296361;
  public static final int stat_coach_board_quiz_average_margin = 2131296360;
  /**
   * The word_list_ sizes take 2131296308 to 2131296312. word_list_text_size at 2131296308 is
   * declared among the power_up_popup_ constants, which hold 2131296303 to 2131296307.
   */
  public static final int word_list_grade_margin_right = 2131296309;
  public static final int word_list_row_margin = 2131296310;
  public static final int word_list_filter_item_text = 2131296311;
  public static final int word_list_filter_item_width = 2131296312;
  /**
   * question_text_gravity holds the lowest value in the class, 2131296256.
   */
  public static final int question_text_gravity = 2131296256;
  public static final int power_up_popup_normal_margin = 2131296303;
  public static final int power_up_popup_title = 2131296304;
  public static final int power_up_popup_coin_balance = 2131296305;
  public static final int power_up_popup_start = 2131296306;
  public static final int power_up_popup_name = 2131296307;
  public static final int word_list_text_size = 2131296308;
  /**
   * stats_graph_screen_ takes 2131296288 to 2131296291, and normal_text at 2131296291 is declared
   * among the q_a_board_ constants.
   */
  public static final int stats_graph_screen_margin_high = 2131296288;
  public static final int stats_graph_screen_margin_normal = 2131296289;
  public static final int stats_graph_screen_line_bar = 2131296290;
  /**
   * q_a_board_ takes 2131296292 to 2131296300; layout_width holds the highest of these and
   * powerup_margin holds 2131296299.
   */
  public static final int q_a_board_choices_margin = 2131296294;
  public static final int q_a_board_choices_padding = 2131296295;
  public static final int q_a_board_margin_large = 2131296292;
  public static final int q_a_board_margin_small = 2131296293;
  public static final int q_a_board_question_text_size = 2131296296;
  public static final int q_a_board_choice_text_size = 2131296297;
  public static final int q_a_board_hint_text_size = 2131296298;
  public static final int stats_graph_screen_normal_text = 2131296291;
  public static final int q_a_board_layout_width = 2131296300;
  public static final int q_a_board_powerup_margin = 2131296299;
  /**
   * The true_or_false_ sizes take 2131296301 and 2131296302, just after the q_a_board_ group.
   */
  public static final int true_or_false_word_text_size = 2131296301;
  public static final int true_or_false_question_text_size = 2131296302;

  /**
   * spell_board_button_min_width (2131296350) sits between list_word_count_row_text (2131296349)
   * and the stat_coach_ block.
   */
  public static final int spell_board_button_min_width = 2131296350;

  /**
   * The balloon_ constants hold the two highest values, 2131296362 and 2131296363.
   */
  public static final int balloon_text_size = 2131296362;
  public static final int balloon_text_padding_top = 2131296363;
}
