/*
 * Holds only the static resolve method; the private constructor prevents instances.
 */
package com.talvenor.locale;

import com.talvenor.util.misc.Language;

import java.util.Locale;

/**
 * Maps a device locale to a supported Language; any language other than Chinese falls back to US English.
 */
public final class LanguageResolver {

    private LanguageResolver() {
    }

    public static Language resolve(Locale locale) {
        // Only the language code is compared, so every Chinese region gives CHINESE; a null locale
        // throws.
        if ("zh".equals(locale.getLanguage())) {
            return Language.CHINESE;
        }
        return Language.US_ENGLISH;
    }
}
