/*
 * Builds small HTML snippets from string lists, escaping each item through HtmlEscaper. formatHtml
 * gives a single item as plain escaped text and several items as a bullet list.
 * formatLabeledDefault gives one item as "Label: item" and several as a numbered list under a
 * plural label.
 */
package com.talvenor.quest.utils;

import com.talvenor.util.html.HtmlEscaper;
import com.talvenor.game.message.MessageId;
import com.talvenor.util.misc.LocalizedStrings;

import java.util.List;

public final class HtmlListFormatter {
    public static String formatHtml(List<String> list) {
        // Passes false, so a single item never gets the leading "<br>" that formatHtmlWithBreak
        // can add.
        return formatHtmlWithBreak(list, false);
    }

    private static String formatLabeled(List<String> list, String label) {
        final StringBuilder builder = new StringBuilder();
        // A null list, an empty list, or a single empty string gives null rather than "".
        if (list == null || list.size() == 0) {
            return null;
        }
        if (list.size() == 1) {
            if (list.get(0).equals("")) {
                return null;
            }
            builder.append(label);
            builder.append(": ");
            builder.append(HtmlEscaper.escape(list.get(0)));
        } else {
            // The plural is made by appending "s" to the label. For a label "Word" and items
            // ["a","b"], the result is "Words:<br>1. a<br>2. b<br>".
            builder.append(label).append("s:<br>");
            for (int i = 0; i < list.size(); i++) {
                builder.append(i + 1).append(". ").append(HtmlEscaper.escape(list.get(i))).append("<br>");
            }
        }
        return builder.toString();
    }

    private static String formatHtmlWithBreak(List<String> list, boolean linebreak) {
        if (list == null || list.equals("")) {
            return null;
        }
        final StringBuilder builder = new StringBuilder();
        // One non-empty item becomes bare escaped text. Two or more become "<ul>" with one
        // "<li>…</li><br>" per item.
        if (list.size() == 1) {
            if (list.get(0).equals("")) {
                return null;
            }
            if (linebreak) {
                builder.append("<br>");
            }
            builder.append(HtmlEscaper.escape(list.get(0)));
        } else {
            builder.append("<ul>");
            for (int i = 0; i < list.size(); i++) {
                builder.append("<li>").append(HtmlEscaper.escape(list.get(i))).append("</li>").append("<br>");
            }
            builder.append("</ul>");
        }
        return builder.toString();
    }

    public static String formatLabeledDefault(List<String> list) {
        // The label is the localized string for MessageId.example.
        return formatLabeled(list, LocalizedStrings.get(MessageId.example));
    }
}
