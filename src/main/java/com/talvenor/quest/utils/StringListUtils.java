/*
 * Case-insensitive string membership test.
 */
package com.talvenor.quest.utils;

import java.util.List;

public class StringListUtils {
    public static boolean containsIgnoreCase(List<String> list, String text) {
        // A null list or a null item throws NullPointerException.
        for (String item : list) {
            if (item.equalsIgnoreCase(text)) {
                return true;
            }
        }
        return false;
    }
}
