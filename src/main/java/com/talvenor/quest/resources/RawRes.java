/*
 * Names eight int constants whose values run consecutively from 2131034112 to 2131034119, in the
 * same order as their names sorted alphabetically.
 */
package com.talvenor.quest.resources;

public final class RawRes {
    public static final int applause = 2131034112;
    public static final int bubble_disable_sound = 2131034113;
    public static final int bubble_sound = 2131034114;
    public static final int count_down = 2131034115;
    public static final int customer_support_chinese = 2131034116;
    public static final int learn_to_play_chinese = 2131034117;
    public static final int move = 2131034118;
    public static final int star = 2131034119;
}
