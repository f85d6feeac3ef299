/*
 * Holds the three attribute ids of the TextProgressBar set, together with int indexes into that
 * array; for example, TextProgressBar[TextProgressBar_textColor] is 2130771969.
 */
package com.talvenor.quest.resources;

/**
 * Resources for custom views.
 */
public final class StyleableResources {

    public static final int[] TextProgressBar =
        {
            2130771968,
            2130771969,
            2130771970
        };
    public static final int TextProgressBar_text = 0;
    public static final int TextProgressBar_textColor = 1;
    public static final int TextProgressBar_textSize = 2;
}
