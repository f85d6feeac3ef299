/*
 * Gives fixed int values names so that other code can refer to each one by name. There are no
 * methods, no state and no required call order. Every field is static final and set from an int
 * literal, so each is a compile-time constant that Java copies into any class that reads it. A
 * changed value therefore only reaches those classes once they are recompiled. Values are set per
 * name, not by position, but several related names sit on consecutive values, as noted at each
 * group below.
 */
package com.talvenor.quest.resources;

/**
 * The class is final and holds only constants, so it carries no instance data. Callers read the
 * constants through the class name, for example IdRes.answer.
 */
public final class IdRes {
    /**
     * This first block, through yes_button, is in name order; the block after it is in no order.
     * Every initializer is a literal, so declaration order changes neither the values nor how the
     * class initializes.
     */
    public static final int activity_main_content_fragment = 2131493018;
    public static final int actual_result = 2131493029;
    public static final int add_new_label = 2131493133;
    public static final int answer = 2131493091;
    /**
     * answer_choice_0 through answer_choice_3 hold consecutive values, 2131492869 to 2131492872,
     * but answer_choice_4 is 2131492954. Adding an index to answer_choice_0 therefore gives the
     * right constant only for indices 0 to 3; index 4 gives 2131492873, which is buttons_layout.
     */
    public static final int answer_choice_0 = 2131492869;
    public static final int answer_choice_1 = 2131492870;
    public static final int answer_choice_2 = 2131492871;
    public static final int answer_choice_3 = 2131492872;
    public static final int answer_choice_4 = 2131492954;
    public static final int answers_rg = 2131492953;
    /**
     * app0 through app4 are consecutive, 2131493096 to 2131493100, so app0 plus an index from 0 to
     * 4 gives the matching constant. An index of 5 gives 2131493101, which is layout, not another
     * app entry.
     */
    public static final int app0 = 2131493096;
    public static final int app1 = 2131493097;
    public static final int app2 = 2131493098;
    public static final int app3 = 2131493099;
    public static final int app4 = 2131493100;
    public static final int auto_button = 2131493042;
    public static final int back_button = 2131493050;
    public static final int background_overlay = 2131493137;
    public static final int ball_board_button = 2131492980;
    public static final int ball_board_selector = 2131492981;
    /**
     * By value the balloons run red, blue, green: balloon_red is 2131492914, balloon_blue
     * 2131492915 and balloon_green 2131492916. Name order here is not value order, and
     * balloon_layout at 2131492913 sits just below all three.
     */
    public static final int balloon_blue = 2131492915;
    public static final int balloon_green = 2131492916;
    public static final int balloon_red = 2131492914;
    public static final int bottom_tag_layout = 2131493135;
    public static final int cancel_button = 2131492888;
    public static final int close_button = 2131492896;
    public static final int coin_balance = 2131492937;
    public static final int content_list_view = 2131492922;
    public static final int content_view = 2131492902;
    public static final int context_clue_learned_words_percentage_text = 2131493065;
    public static final int context_clue_learned_words_progress = 2131493064;
    public static final int context_clue_progress = 2131493062;
    public static final int create_new_label = 2131493132;
    public static final int cross_out_button = 2131492877;
    /**
     * Values follow the spelled-out number, not the declared order. definition_one is 2131492918,
     * two is 2131492919, three is 2131492920 and four is 2131492921, so definition_one plus n
     * minus 1 gives definition_n for n from 1 to 4.
     */
    public static final int definition_four = 2131492921;
    public static final int definition_one = 2131492918;
    /**
     * Each of the four word-learned groups takes five consecutive values. The order within a group
     * is text, progress, word_learned_layout, learned_words_progress,
     * learned_words_percentage_text. The groups follow one another in steps of 5:
     * definition_recall starts at 2131493056, context_clue at 2131493061, spelling at 2131493066
     * and synonym_recognition at 2131493071. So definition_recall_learned_words_progress is
     * 2131493056 + 3 = 2131493059.
     */
    public static final int definition_recall_learned_words_percentage_text = 2131493060;
    public static final int definition_recall_learned_words_progress = 2131493059;
    public static final int definition_recall_progress = 2131493057;
    public static final int definition_three = 2131492920;
    public static final int definition_two = 2131492919;
    public static final int description = 2131492899;
    /**
     * difficulty is 2131493002 and difficulty_radio_group is 2131493003. The levels follow as easy
     * 2131493004, medium 2131493005 and hard 2131493006, so by value medium lies between easy and
     * hard, although it is declared after both.
     */
    public static final int difficulty = 2131493002;
    public static final int difficulty_radio_group = 2131493003;
    public static final int divider_view_2 = 2131493009;
    public static final int easy = 2131493004;
    public static final int edit_icon = 2131492960;
    public static final int edit_tag = 2131492961;
    public static final int empty_text = 2131493122;
    public static final int example = 2131493108;
    public static final int exit_button = 2131493035;
    public static final int exit_graph = 2131493048;
    public static final int exit_node = 2131492959;
    public static final int exit_shopping = 2131493095;
    public static final int false_button = 2131493093;
    /**
     * In each of the four power-up slots, the slot, its image and its name take three consecutive
     * values. The slots start at 2131492940, 2131492943, 2131492946 and 2131492949, so the same
     * item in the next slot is 3 higher. For example, second_power_up_image minus
     * first_power_up_image is 2131492944 - 2131492941 = 3.
     */
    public static final int first_power_up = 2131492940;
    public static final int first_power_up_image = 2131492941;
    /**
     * For each of the six game boards, the board, its button and its selector take three
     * consecutive values in that order. They start at fish 2131492970, true_false 2131492973, ice
     * 2131492976, ball 2131492979, matching_q_a 2131492982 and spelling 2131492985. So
     * fish_board_selector is 2131492970 + 2 = 2131492972.
     */
    public static final int fish_board_button = 2131492971;
    public static final int fish_board_selector = 2131492972;
    public static final int fourth_power_up = 2131492949;
    public static final int fourth_power_up_image = 2131492950;
    public static final int freeze_button = 2131492875;
    public static final int game_boards_layout = 2131492964;
    public static final int giveup_button = 2131493043;
    public static final int grade = 2131493026;
    /**
     * The grade values fall as the letter rises: grade_a is 2131493145 and grade_d is 2131493142.
     * grade_a minus k gives the grade k letters later, from k = 0 for a to k = 3 for d.
     */
    public static final int grade_a = 2131493145;
    public static final int grade_b = 2131493144;
    public static final int grade_c = 2131493143;
    public static final int grade_d = 2131493142;
    public static final int grade_text = 2131492990;
    public static final int hard = 2131493006;
    public static final int heading = 2131492901;
    public static final int help_button = 2131492933;
    public static final int help_popup_pager = 2131492891;
    public static final int hint_button = 2131492956;
    public static final int hint_tv = 2131492955;
    public static final int ice_board_button = 2131492977;
    public static final int ice_board_selector = 2131492978;
    public static final int icon = 2131492911;
    /**
     * By value the indicators run one, two, three, from 2131492893 to 2131492895, which differs
     * from their declared order of one, three, two.
     */
    public static final int indicator_one = 2131492893;
    public static final int indicator_three = 2131492895;
    public static final int indicator_two = 2131492894;
    /**
     * label_menu_button, label_menu_layout, create_new_label, add_new_label and label_menu_list
     * (declared further down) take the consecutive values 2131493130 to 2131493134.
     */
    public static final int label_menu_button = 2131493130;
    public static final int label_menu_layout = 2131493131;
    public static final int label_text = 2131492903;
    public static final int level_grade_text = 2131492910;
    public static final int level_percentage_text = 2131492992;
    public static final int level_progress = 2131492908;
    public static final int level_text = 2131492907;
    public static final int list_view = 2131493032;
    public static final int listen_button = 2131493129;
    public static final int master_words_progress = 2131493054;
    public static final int matching_q_a_board_button = 2131492983;
    public static final int matching_q_a_board_selector = 2131492984;
    public static final int medium = 2131493005;
    public static final int message = 2131493136;
    public static final int more_games_button = 2131493017;
    /**
     * yes_button, no_button, to_playstore_button and cancel_button take the consecutive values
     * 2131492885 to 2131492888, directly after button_layout at 2131492884.
     */
    public static final int no_button = 2131492886;
    public static final int objective_description = 2131492928;
    public static final int overall_grade_title = 2131493025;
    public static final int pager = 2131493123;
    public static final int pause = 2131492878;
    public static final int play_button = 2131492962;
    public static final int powerup_description = 2131492930;
    public static final int powerup_help_ok = 2131492926;
    public static final int progress_bar = 2131493141;
    public static final int progress_bar_layout = 2131492906;
    public static final int pronunciation = 2131493128;
    public static final int quest_episode = 2131492904;
    public static final int quest_episode_rating_layout = 2131492905;
    public static final int quest_level_gallery = 2131493020;
    public static final int question_tv = 2131492867;
    public static final int quit = 2131492932;
    public static final int quiz_average_value = 2131493078;
    public static final int quiz_grade_layout = 2131492909;
    public static final int quiz_history_exit_button = 2131493027;
    public static final int quiz_history_pager = 2131493024;
    public static final int quiz_layout = 2131492988;
    public static final int resign_button = 2131493139;
    public static final int results_layout = 2131493030;
    public static final int resume = 2131492931;
    public static final int scroll_view = 2131492866;
    public static final int second_power_up = 2131492943;
    public static final int second_power_up_image = 2131492944;
    public static final int seekBar1 = 2131493012;
    public static final int selected_word_count = 2131492969;
    public static final int selected_word_layout = 2131492967;
    public static final int settings_button = 2131493014;
    public static final int share_button = 2131493036;
    public static final int skip_button = 2131492876;
    public static final int sounds_checkbox = 2131493011;
    public static final int spell_view_layout = 2131493045;
    public static final int spelling_board_button = 2131492986;
    public static final int spelling_board_selector = 2131492987;
    public static final int spelling_learned_words_percentage_text = 2131493070;
    public static final int spelling_learned_words_progress = 2131493069;
    public static final int spelling_progress = 2131493067;
    public static final int start_game = 2131492952;
    public static final int stats_coach_view = 2131493023;
    public static final int stats_graph = 2131493049;
    public static final int synonym_recognition_learned_words_percentage_text = 2131493075;
    public static final int synonym_recognition_learned_words_progress = 2131493074;
    public static final int synonym_recognition_progress = 2131493072;
    /**
     * tag, tag_progress, tag_grade_text and word_label run from 2131493086 to 2131493089, right
     * after words_mastered at 2131493085.
     */
    public static final int tag = 2131493086;
    public static final int tag_grade_text = 2131493088;
    public static final int tag_progress = 2131493087;
    public static final int tags_gallery = 2131493022;
    public static final int tags_layout = 2131493021;
    public static final int text_view = 2131493090;
    public static final int third_power_up = 2131492946;
    public static final int third_power_up_image = 2131492947;
    public static final int time_view = 2131493147;
    public static final int title = 2131492898;
    public static final int to_playstore_button = 2131492887;
    public static final int top_layout = 2131492864;
    /**
     * true_button is 2131493092 and false_button is 2131493093; true_or_false_layout follows at
     * 2131493094.
     */
    public static final int true_button = 2131493092;
    public static final int true_false_board_button = 2131492974;
    public static final int true_false_board_selector = 2131492975;
    public static final int user_answer = 2131493038;
    public static final int vibrate_checkbox = 2131493008;
    public static final int word = 2131492890;
    public static final int word_count_list_view = 2131492966;
    public static final int word_count_text = 2131493120;
    public static final int word_count_title = 2131492968;
    public static final int word_entry = 2131493037;
    public static final int word_label = 2131493089;
    public static final int word_list_action_bar = 2131492994;
    public static final int word_list_button = 2131492996;
    public static final int word_list_fragment = 2131492997;
    public static final int word_popup_close_button = 2131493124;
    public static final int word_popup_layout = 2131493125;
    public static final int word_progress = 2131493126;
    public static final int word_search_button = 2131493016;
    public static final int words_percentage_text = 2131493055;
    public static final int yes_button = 2131492885;

    /**
     * The numbered dividers are not consecutive: divider_view_1 is 2131493001, divider_view_2 is
     * 2131493009 and divider_view_3 is 2131493013. No index arithmetic links them.
     */
    public static final int divider_view_1 = 2131493001;
    public static final int divider_view_difficulty = 2131493007;
    public static final int board_progress_layout = 2131493079;
    public static final int bac_dim_layout = 2131492923;
    public static final int bottom_bar = 2131492925;
    public static final int top_bar = 2131492924;
    public static final int powerup_help_title = 2131492927;
    public static final int list_item = 2131492880;
    /**
     * exit_screen, exit_title and exit_content take 2131492881 to 2131492883. They are apart from
     * exit_button, exit_graph, exit_node and exit_shopping, which hold values elsewhere.
     */
    public static final int exit_screen = 2131492881;
    public static final int exit_title = 2131492882;
    public static final int exit_content = 2131492883;
    public static final int freezed_background = 2131492889;
    public static final int content_layout = 2131492900;
    public static final int back = 2131492879;
    public static final int center_layout = 2131492998;
    public static final int ball_board = 2131492979;
    public static final int fish_board = 2131492970;
    public static final int true_false_board = 2131492973;
    public static final int ice_board = 2131492976;
    public static final int matching_q_a_board = 2131492982;
    public static final int spelling_board = 2131492985;
    public static final int select_game_board_title = 2131492963;
    public static final int game_boards = 2131492999;
    public static final int word_list_title = 2131492995;
    public static final int level_name_layout = 2131492958;
    public static final int quizzes_title = 2131492989;
    public static final int divider_view_3 = 2131493013;
    public static final int level_completion_layout = 2131492991;
    public static final int level_completion_title = 2131492993;
    public static final int level_progress_layout = 2131493000;
    public static final int option_layout = 2131493010;
    public static final int lobby_screen_title = 2131493015;
    public static final int widget_title = 2131493102;
    public static final int scroll_layout = 2131492897;
    public static final int listViewWidget = 2131493103;
    public static final int layout = 2131493101;
    public static final int word_list_grid = 2131493121;
    public static final int power_ups = 2131492939;
    public static final int word_count_layout = 2131492965;
    public static final int powerup_list_title = 2131492929;
    public static final int powerups_layout = 2131492874;
    public static final int words_learned = 2131493052;
    public static final int stats_title = 2131493051;
    public static final int banner = 2131493105;
    public static final int coin_details = 2131492934;
    public static final int coin_image = 2131492938;
    public static final int review_title = 2131493033;
    public static final int title_questions_played = 2131493031;
    public static final int date = 2131493109;
    public static final int review_content = 2131493034;
    public static final int expand_minimize_button = 2131493106;
    public static final int empty_view = 2131493104;
    public static final int navigation_bar = 2131493046;
    public static final int spelling_text = 2131493066;
    public static final int spelling_word_learned_layout = 2131493068;
    public static final int context_clue_text = 2131493061;
    public static final int context_clue_word_learned_layout = 2131493063;
    public static final int definition_recall_text = 2131493056;
    public static final int definition_recall_word_learned_layout = 2131493058;
    public static final int synonym_recognition_text = 2131493071;
    public static final int synonym_recognition_word_learned_layout = 2131493073;
    public static final int words_mastered = 2131493085;
    public static final int words_mastered_layout = 2131493084;
    public static final int spinner_layout = 2131493116;
    public static final int label_menu_list = 2131493134;
    public static final int status_layout = 2131493138;
    public static final int star_progress_layout = 2131493140;
    public static final int pronounciation_layout = 2131493127;
    /**
     * The per-skill layouts follow the same skill order as the word-learned groups, one apart.
     * definition_recall_layout is 2131493080, context_clue_layout 2131493081, spelling_layout
     * 2131493082 and synonym_recognition_layout 2131493083.
     */
    public static final int context_clue_layout = 2131493081;
    public static final int definition_recall_layout = 2131493080;
    public static final int spelling_layout = 2131493082;
    public static final int synonym_recognition_layout = 2131493083;
    public static final int time_layout = 2131493146;
    public static final int font_layout = 2131493112;
    public static final int font_size_title = 2131493111;
    /**
     * The font titles and spinners share the order word, definition, example. The titles are
     * 2131493113 to 2131493115 and the spinners 2131493117 to 2131493119, so each spinner is its
     * title plus 4; for example, word_font_spinner is 2131493113 + 4.
     */
    public static final int word_font_title = 2131493113;
    public static final int setting_title = 2131493110;
    public static final int definition_font_spinner = 2131493118;
    public static final int word_font_spinner = 2131493117;
    public static final int aniImageView = 2131493039;
    public static final int answer_choice_table = 2131492868;
    public static final int balloon_layout = 2131492913;
    public static final int button_layout = 2131492884;
    public static final int buttons_layout = 2131492873;
    public static final int canvas_frame = 2131493044;
    public static final int choices_layout = 2131492957;
    public static final int coin_bg_view = 2131492935;
    public static final int coin_layout = 2131492936;
    public static final int definition_font_title = 2131493114;
    public static final int definition_layout = 2131492917;
    public static final int episodes_layout = 2131493019;
    public static final int example_font_spinner = 2131493119;
    public static final int example_font_title = 2131493115;
    public static final int first_power_up_name = 2131492942;
    public static final int fourth_power_up_name = 2131492951;
    public static final int line_info_layout = 2131493047;
    public static final int main_layout = 2131492912;
    public static final int parentLayout = 2131493040;
    /**
     * quiz_average_layout, quiz_average_title and quiz_average_value take 2131493076 to
     * 2131493078, just ahead of board_progress_layout at 2131493079.
     */
    public static final int quiz_average_layout = 2131493076;
    public static final int quiz_average_title = 2131493077;
    public static final int results_bar = 2131493028;
    public static final int second_power_up_name = 2131492945;
    public static final int swipe = 2131492892;
    public static final int text_layout = 2131493107;
    public static final int third_power_up_name = 2131492948;
    public static final int top_navigation_bar = 2131493041;
    public static final int top_status_layout = 2131492865;
    public static final int true_or_false_layout = 2131493094;
    public static final int word_progress_layout = 2131493053;
}
