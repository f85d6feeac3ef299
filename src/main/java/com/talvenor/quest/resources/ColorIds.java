/*
 * Holds 80 named int constants with colour-style names, grouped by the screen or text role in each
 * name. No two share a value: together they cover every integer from 2131165184 to 2131165263
 * exactly once, but declaration order does not follow numeric order. Each is a static final int
 * with a constant initializer, so javac copies its value into every class that reads it, and a
 * renumbering reaches those classes only when they are recompiled.
 */
package com.talvenor.quest.resources;

public final class ColorIds {
  /**
   * The a_q_, q_a_ and fill_in_the_blanks_ groups share the suffixes clock_text, highlighted_text,
   * question_text and text. Their clock values are 2131165209 (q_a_), 2131165210 (a_q_) and
   * 2131165211 (fill_in_the_blanks_). Their other three constants take 2131165230-2131165232,
   * 2131165233-2131165235 and 2131165236-2131165238, each in the order question_text, text,
   * highlighted_text.
   */
  public static final int a_q_clock_text = 2131165210;
  public static final int a_q_highlighted_text = 2131165235;
  public static final int a_q_question_text = 2131165233;
  public static final int a_q_text = 2131165234;

  /**
   * The plain colour names hold the lowest values but are declared apart: transparent 2131165184,
   * black 2131165185, white 2131165186, blue 2131165187, light_blue 2131165188, gray 2131165189,
   * light_grey 2131165190 and dark_green 2131165191.
   */
  public static final int black = 2131165185;
  public static final int blue = 2131165187;
  public static final int common_bg_color = 2131165223;
  public static final int correct_answer = 2131165200;
  public static final int create_label_text = 2131165193;
  public static final int fill_in_the_blanks_clock_text = 2131165211;
  public static final int fill_in_the_blanks_highlighted_text =
      2131165238;
  public static final int fill_in_the_blanks_question_text = 2131165236;
  public static final int fill_in_the_blanks_text = 2131165237;
  public static final int grade_text = 2131165215;
  public static final int gray = 2131165189;
  public static final int incorrect_answer = 2131165201;
  public static final int label_background = 2131165195;
  public static final int label_selected = 2131165194;
  public static final int light_blue = 2131165188;
  public static final int light_grey = 2131165190;
  public static final int main_text = 2131165224;
  public static final int q_a_clock_text = 2131165209;
  public static final int q_a_highlighted_text = 2131165232;
  public static final int list_words_text = 2131165197;
  public static final int pink = 2131165199;
  public static final int q_a_question_text = 2131165230;
  public static final int q_a_text = 2131165231;
  public static final int question_played_text = 2131165196;
  public static final int quiz_average_grade = 2131165222;
  public static final int quizzes_title = 2131165214;
  public static final int red = 2131165198;
  public static final int dark_green = 2131165191;
  public static final int progress_text = 2131165192;
  public static final int transparent = 2131165184;
  public static final int white = 2131165186;
  public static final int words_mastered_text = 2131165221;
  /**
   * The stats_graph_ constants fill 2131165225 to 2131165229; stats_graph_text_color, declared
   * last, holds 2131165226.
   */
  public static final int stats_graph_backround_color = 2131165225;
  public static final int stats_graph_grid_line_color = 2131165227;
  public static final int stats_graph_latest_score_line_color = 2131165228;
  public static final int stats_graph_highest_score_line_color = 2131165229;
  public static final int stats_graph_text_color = 2131165226;
  public static final int level_percentage_text = 2131165216;
  public static final int level_completion_title = 2131165217;
  public static final int tag_title= 2131165218;
  public static final int power_ups_title_land= 2131165219;
  public static final int statistics_title= 2131165220;
  public static final int settings_title = 2131165254;
  public static final int select_game_boards_title = 2131165213;
  public static final int filter_options_text = 2131165212;
  public static final int panel_bg_body_color = 2131165240;
  public static final int panel_bg_border_color = 2131165241;
  public static final int custom_dark_grey = 2131165243;
  public static final int expand_banner = 2131165252;
  public static final int minimize_banner = 2131165253;
  /**
   * The four lobby_ text constants take 2131165246 to 2131165249 in declaration order.
   */
  public static final int lobby_grade_text = 2131165246;
  public static final int lobby_level_text = 2131165247;
  public static final int lobby_percentage_text = 2131165248;
  public static final int lobby_title_text = 2131165249;
  public static final int history_word = 2131165250;
  public static final int coral_red = 2131165244;
  public static final int word_date = 2131165251;
  public static final int button_layer_body_color = 2131165245; 
  /**
   * word_of_the_day_title (2131165259) comes just after the expanded_word group, which holds
   * 2131165256 to 2131165258.
   */
  public static final int word_of_the_day_title = 2131165259;
  public static final int expanded_word = 2131165256;
  public static final int expanded_word_definition = 2131165257;
  public static final int expanded_word_example = 2131165258;
  public static final int font_button_bg = 2131165255;
  public static final int matching_definition_text = 2131165260;
  public static final int spelling_board_hint = 2131165261;
  public static final int carnation_pink = 2131165242;
  public static final int button_text = 2131165262;
  public static final int word_list_text_selector = 2131165263;
  public static final int true_or_false_word_text = 2131165239;
  public static final int answer_choice_text = 2131165206;
  public static final int multiple_choice_question_text = 2131165205;
  /**
   * The quest_canvas_ constants take 2131165202 to 2131165204, just below
   * multiple_choice_question_text at 2131165205.
   */
  public static final int quest_canvas_light_blue = 2131165202;
  public static final int quest_canvas_dark_blue = 2131165203;
  public static final int quest_canvas_dark_bg = 2131165204;
  public static final int quest_node_text = 2131165207;
  public static final int word_list_text = 2131165208;
}
