/*
 * Maps each string name used by the app to a fixed int id, so code can refer to a string through a
 * named constant instead of a bare number. The class holds only public static final int fields
 * with literal initializers, and has no methods or state; a caller reads one of these values and
 * passes it wherever a string id is expected. The fields fall into several blocks, and the last
 * block is sorted by name. Within related groups the values often run consecutively, as the
 * comments below trace.
 */
package com.talvenor.quest.resources;

/**
 * Generated ids of the string resources.
 */
public final class StringResources {

    /**
     * Every field here is a constant variable in the Java sense (static, final, primitive,
     * initialized with a literal), so javac copies its value into each class that reads it.
     * Changing a number here leaves already-compiled callers holding the old value until they are
     * rebuilt. The fields can also serve as switch case labels.
     */
    public static final int auto = 2131362032;
    public static final int challenge_opponent_text =
        2131361867;
    public static final int coins
        = 2131361862;
    public static final int coins_you_have = 2131361838;
    public static final int declare_winner_text =
        2131361868;
    public static final int enable_sound =
        2131362037;
    public static final int extra_time_text = 2131361872;
    public static final int free_hint = 2131362034;
    /**
     * The two resigned-game texts sit on adjacent ids, 2131361869 then 2131361870, matching the
     * order of their one/two suffixes.
     */
    public static final int game_resigned_text_one = 2131361869;
    public static final int game_resigned_text_two = 2131361870;
    public static final int game_tied = 2131361885;
    /**
     * The 21 help ids from here to help_word_list_description cover every value from 2131362000 to
     * 2131362020 with no gap, but they are declared in name order rather than numeric order;
     * help_lobby_screen holds the lowest, 2131362000, and help_spelling_board_description the
     * highest.
     */
    public static final int help_a_q_board_description = 2131362016;
    public static final int help_fill_in_the_blanks_description = 2131362017;
    public static final int help_grade = 2131362008;
    public static final int help_grade_description = 2131362009;
    public static final int help_how_to_play = 2131362012;
    public static final int help_level = 2131362005;
    public static final int help_level_questions_description = 2131362007;
    public static final int help_level_word_description = 2131362006;
    public static final int help_lobby_screen = 2131362000;
    public static final int help_lobby_screen_question_description = 2131362002;
    public static final int help_lobby_screen_word_description = 2131362001;
    public static final int help_matching_game_description = 2131362013;
    public static final int help_q_a_board_question_description = 2131362015;
    public static final int help_q_a_board_word_description = 2131362014;
    public static final int help_spelling_board_description = 2131362020;
    public static final int help_tag = 2131362003;
    public static final int help_tag_description = 2131362004;
    public static final int help_true_false_question_description = 2131362019;
    public static final int help_true_false_word_description = 2131362018;
    public static final int help_word_list = 2131362010;
    public static final int help_word_list_description = 2131362011;
    public static final int hint = 2131361912;
    public static final int level =
        2131361859;
    public static final int locked = 2131361860;
    public static final int math_description = 2131361977;
    public static final int max_power_up_selected =
        2131361837;
    /**
     * The three race texts take 2131361841 to 2131361843 in suffix order and come straight after
     * the two timed texts below, 2131361839 and 2131361840, even though the timed ones are
     * declared later.
     */
    public static final int multiple_objective_race_text1 =
        2131361841;
    public static final int multiple_objective_race_text2 =
        2131361842;
    public static final int multiple_objective_race_text3 =
        2131361843;
    public static final int multiple_objective_timed_text1 =
        2131361839;
    public static final int multiple_objective_timed_text2 =
        2131361840;
    public static final int need_more_coins =
        2131361836;
    /**
     * The no id, 2131361927, directly follows the yes id, 2131361926, which is declared further
     * down.
     */
    public static final int no = 2131361927;
    public static final int no_score =
        2131361953;
    public static final int no_score_recorded =
        2131361874;
    public static final int none = 2131361882;
    public static final int on_5_coins_earned = 2131361871;
    public static final int opponent_resigned =
        2131361884;
    public static final int other_game_title =
        2131361905;
    /**
     * Of the four guide help ids, clock freeze, skip and crossout run 2131361847, 2131361848 and
     * 2131361849 in that order, while the hint help id, 2131361975, lies far outside that run.
     */
    public static final int power_up_guide_clock_freeze_help =
        2131361847;
    public static final int power_up_guide_crossout_help =
        2131361849;
    public static final int power_up_guide_hint_help =
        2131361975;
    public static final int power_up_guide_skip_help =
        2131361848;
    public static final int power_up_guide_sub_title_text_bottom =
        2131361850;
    public static final int power_up_guide_sub_title_text_bottom2 =
        2131361851;
    public static final int power_up_guide_sub_title_text_top =
        2131361845;
    public static final int power_vocab_description =
        2131361976;
    public static final int question_count_title =
        2131361815;
    public static final int recall = 2131362035;
    public static final int sat_vocab_quest_description =
        2131361980;
    public static final int sound_info = 2131362036;
    public static final int spell_me_right_description =
        2131361978;
    /**
     * Three ids cover this time unit: the short form is 2131361954, the singular 2131361955 and
     * the plural 2131361956. Because they are separate constants, picking singular or plural for a
     * count such as 1 versus 2 seconds is left to the code that reads them.
     */
    public static final int time_format_second =
        2131361955;
    public static final int time_format_second_plural =
        2131361956;
    public static final int time_format_second_short =
        2131361954;
    public static final int title_view_quiz =
        2131361804;
    public static final int unscramble_this_description =
        2131361979;
    public static final int user_lost =
        2131361887;
    public static final int user_won =
        2131361886;
    public static final int vocab_quest_description =
        2131361981;
    public static final int word_count_title = 2131361814;
    public static final int yes = 2131361926;
    public static final int you_earned = 2131361861;
    public static final int you_quit =
        2131361873;
    public static final int you_resigned =
        2131361883;

    /**
     * The customer-support title and description ids are adjacent, 2131361965 and 2131361966, but
     * the content id, 2131361908, is 57 below the title, so the three do not form one run.
     */
    public static final int customer_support_content = 2131361908;
    public static final int customer_support_description = 2131361966;
    public static final int customer_support_title = 2131361965;
    public static final int email_feedback =
        2131361962;
    public static final int empty_list =
        2131362023;
    public static final int feedback_description =
        2131361969;
    public static final int feedback_dialog_title =
        2131361957;
    public static final int feedback_title =
        2131361968;
    public static final int time_per_question =
        2131361796;

    /**
     * The four power-up name ids run consecutively: clock freeze 2131361827, cross out 2131361828,
     * skip 2131361829 and vision 2131361830, with clock freeze and vision declared further down.
     */
    public static final int cross_out_power_up_name =
        2131361828;
    public static final int dummy_content_description =
        2131361898;
    /**
     * The seven dummy-named ids, counting lobby_dummy_score, fill 2131361892 to 2131361898 without
     * a gap: equation 892, lobby score 893, number 894, word 895, sentence 896, short label 897
     * and content description 898, each after the prefix 2131361.
     */
    public static final int dummy_equation =
        2131361892;
    public static final int dummy_number =
        2131361894;
    public static final int dummy_sentence =
        2131361896;
    public static final int dummy_short_label =
        2131361897;
    public static final int dummy_word =
        2131361895;
    /**
     * The three power-up cost ids are consecutive: 2131361833 for the first, 2131361834 for the
     * second and 2131361835 for the third, with the second and third declared at the end of this
     * block.
     */
    public static final int first_power_up_cost =
        2131361833;
    public static final int learn_to_play_content =
        2131361907;
    public static final int learn_to_play_description =
        2131361795;
    public static final int learn_to_play_heading =
        2131361906;
    public static final int learn_to_play_title =
        2131361964;
    public static final int lets_play =
        2131361918;
    public static final int lobby_dummy_score =
        2131361893;
    public static final int memory_game_review_text = 2131361810;
    public static final int more_games_title =
        2131361967;
    public static final int no_unseen_words =
        2131361891;
    public static final int play_all = 2131361890;
    public static final int play_episode =
        2131361889;
    public static final int play_large =
        2131361911;
    public static final int select_power_up =
        2131361858;
    public static final int seven = 2131361822;
    public static final int six =
        2131361821;
    public static final int skip_power_up_name = 2131361829;
    public static final int three = 2131361818;
    public static final int two =
        2131361817;
    public static final int word_list =
        2131361888;
    public static final int second_power_up_cost =
        2131361834;
    public static final int third_power_up_cost =
        2131361835;

    /**
     * From here to the end the fields are sorted by name in case-sensitive character order, so
     * Spelling, with its upper-case first letter, comes before every lower-case name and
     * underscores sort before letters. The numeric values in this block are not in numeric order.
     */
    public static final int Spelling = 2131361998;
    public static final int a = 2131361983;
    public static final int access_token_error = 2131361946;
    public static final int all_title = 2131361904;
    public static final int app_name = 2131362021;
    public static final int authorize = 2131361914;
    public static final int b = 2131361984;
    public static final int back = 2131361935;
    public static final int c = 2131361985;
    public static final int cancel = 2131361936;
    public static final int clear = 2131361826;
    public static final int clock_freeze_power_up_name = 2131361827;
    public static final int context_clue = 2131361997;
    public static final int correct = 2131361876;
    public static final int d = 2131361986;
    public static final int definition_font_title = 2131362027;
    public static final int definition_recall = 2131361996;
    public static final int difficulty = 2131361971;
    /**
     * Difficulty has two id sets: easy, medium and hard here run 2131361972 to 2131361974, while
     * the _title variants run 2131361901 to 2131361903 in the same order.
     */
    public static final int easy = 2131361972;
    public static final int easy_title = 2131361901;
    public static final int eight = 2131361823;
    public static final int enable_vibration = 2131361970;
    public static final int example_font_title = 2131362028;
    public static final int exit_dialog_text = 2131361929;
    public static final int exit_dialog_title = 2131361928;
    public static final int facebook_try_again = 2131361922;
    public static final int failed_opening_authorization = 2131361944;
    public static final int fb_app_id = 2131361792;
    public static final int feedback_email_text = 2131361963;
    public static final int feedback_thanking = 2131361958;
    public static final int finalizing = 2131361943;
    public static final int five = 2131361820;
    public static final int font_size_title = 2131362025;
    public static final int four = 2131361819;
    public static final int friends_wall = 2131361925;
    public static final int game_resume = 2131361832;
    public static final int get = 2131361865;
    public static final int giveup = 2131362033;
    public static final int grade_text = 2131361982;
    public static final int guide_active_games_description = 2131361854;
    public static final int guide_active_games_text = 2131361853;
    public static final int guide_quest_map_title = 2131361852;
    public static final int guide_settings_description = 2131361855;
    public static final int hard = 2131361974;
    public static final int hard_title = 2131361903;
    public static final int high_score = 2131361802;
    public static final int highest_text = 2131361899;
    public static final int history = 2131361932;
    public static final int home_button_label = 2131361807;
    public static final int incorrect = 2131361877;
    public static final int initializing = 2131361942;
    public static final int installed = 2131361916;
    public static final int latest_text = 2131361900;
    public static final int level_completion_title = 2131361813;
    public static final int loading = 2131361913;
    public static final int login_failed = 2131361949;
    public static final int medium = 2131361973;
    public static final int medium_title = 2131361902;
    public static final int name_text_lower_case = 2131361917;
    public static final int network_error = 2131361921;
    public static final int new_high_score = 2131361879;
    public static final int new_label_text = 2131361988;
    public static final int nine = 2131361824;
    public static final int no_thanks = 2131361961;
    public static final int not_valid = 2131361881;
    public static final int on_level = 2131361866;
    /**
     * The number-word ids are consecutive from one through nine, 2131361816 to 2131361824, though
     * the name order of this block scatters them. Zero takes the next value, 2131361825, after
     * nine rather than before one.
     */
    public static final int one = 2131361816;
    public static final int opponent = 2131361809;
    public static final int options = 2131361934;
    public static final int penalty = 2131361878;
    public static final int play = 2131361910;
    public static final int play_levels = 2131361990;
    public static final int play_your_own = 2131361991;
    public static final int post = 2131361941;
    public static final int post_score_text1 = 2131361938;
    public static final int post_score_text2 = 2131361939;
    public static final int posted_to = 2131361923;
    public static final int power_up_guide_available_sub_title = 2131361846;
    public static final int power_up_guide_title = 2131361844;
    public static final int progress = 2131361992;
    public static final int progress_text = 2131361987;
    /**
     * The plural questions_played id, 2131361799, is one below this singular id, 2131361800, the
     * reverse of their declaration order.
     */
    public static final int question_played = 2131361800;
    public static final int questions_played = 2131361799;
    public static final int quests_text = 2131361989;
    public static final int quit = 2131361806;
    public static final int quiz_average_title = 2131361995;
    public static final int quizzes_title = 2131361812;
    public static final int rate_app = 2131361959;
    public static final int reminder = 2131361960;
    public static final int request_cancelled = 2131361919;
    public static final int request_sent = 2131361920;
    public static final int request_token_error = 2131361945;
    public static final int resign_button = 2131361805;
    public static final int review_label = 2131361797;
    public static final int sample_definition = 2131362030;
    public static final int sample_examples = 2131362031;
    public static final int sample_word = 2131362029;
    public static final int save_label = 2131361798;
    public static final int score = 2131361803;
    public static final int select_game_boards_title = 2131361811;
    public static final int settings = 2131361909;
    public static final int settings_title = 2131362024;
    public static final int slider = 2131361794;
    public static final int sound_effects = 2131361793;
    /**
     * In the same way, stars, 2131361863, is one below star, 2131361864.
     */
    public static final int star = 2131361864;
    public static final int stars = 2131361863;
    public static final int start = 2131361831;
    public static final int start_new_game = 2131361915;
    public static final int statistics_title = 2131361993;
    public static final int synonym_recognition = 2131361999;
    public static final int their_turn = 2131361931;
    public static final int timed_out = 2131361875;
    public static final int title_results = 2131361801;
    public static final int top_score = 2131361933;
    /**
     * The five tweet ids lie within 2131361947 to 2131361952, each after the prefix 2131361: title
     * 947 and label 948, then in progress 950, failed 951 and tweeted 952. The value 949 between
     * them belongs to login_failed.
     */
    public static final int tweet_failed = 2131361951;
    public static final int tweet_in_progress = 2131361950;
    public static final int tweet_label = 2131361948;
    public static final int tweet_title = 2131361947;
    public static final int tweeted = 2131361952;
    public static final int twitter = 2131361940;
    public static final int user = 2131361808;
    public static final int user_wall = 2131361924;
    public static final int user_wall_post = 2131361937;
    public static final int vision_power_up_name = 2131361830;
    public static final int widget_title = 2131362022;
    public static final int word_font_title = 2131362026;
    public static final int words_learned_title = 2131361994;
    public static final int words_played = 2131361880;
    /**
     * you_won and you_lost are adjacent at 2131361856 and 2131361857, a separate pair from
     * user_won and user_lost at 2131361886 and 2131361887; in both pairs the won id is the lower.
     */
    public static final int you_lost = 2131361857;
    public static final int you_won = 2131361856;
    public static final int your_turn = 2131361930;
    public static final int zero = 2131361825;
}
