/*
 * Turns a string into HTML-ready text one character at a time, replacing selected characters with
 * named or numeric entities and copying all others unchanged. Characters below 256 are looked up
 * in a 256-slot table built once at class load. Above that range, only the euro sign and the
 * sorted specialChars list are encoded. escape drives the walk, entityFor picks each replacement,
 * and numericEntity formats the numeric form for both the table and the special list.
 */
package com.talvenor.util.html;

import java.util.Arrays;

/**
 * This class is able to escape a string (replacing accented characters and 
 * other non noticeable characters with HTML encoded entities).
 */

public final class HtmlEscaper {
    /**
     * Must stay sorted ascending because entityFor finds entries with Arrays.binarySearch, which
     * can miss an out-of-order entry. Each listed character becomes a numeric entity, e.g. U+0152
     * gives "&#338;" and U+2013 gives "&#8211;".
     */
    private static char[] specialChars = { 
        '\u0152',// OE 
        '\u0153',// oe 
        '\u0160',// S caron 
        '\u0161',// s caron 
        '\u0178',// Y diaeresis 
        '\u0192',// f hook 
        '\u2013',// en dash 
        '\u2014',// em dash 
        '\u2018',// left single quotation mark 
        '\u2019',// right single quotation mark 
        '\u201a',// single low-9 quotation mark 
        '\u201c',// left double quotation mark 
        '\u201d',// right double quotation mark 
        '\u201e',// double low-9 quotation mark 
        '\u2020',// dagger 
        '\u2021',// double dagger 
        '\u2022',// bullet 
        '\u2026',// horizontal ellipsis 
        '\u2030',// per mille 
        '\u2122' // trade mark sign  
    };
    
    // entity for each character below 256, or null if it stays as is
    private static final String[] namedEntities = buildEntityTable();
    
    /**
     * Returns the replacement for one character, or null to keep it. '<' (60) gives "&lt;", 'é'
     * (233) gives "&eacute;", U+2122 gives "&#8482;", and 'A' (65) gives null because its slot was
     * never filled.
     */
    private static String entityFor(char chararcter) {
        String ent = null;
        // A char is unsigned, so any value below 256 is a valid index. Slots that were never
        // filled hold null, so letters, digits and most control characters pass through.
        if (chararcter < namedEntities.length) {
            ent = namedEntities[chararcter];
        }
        else {
            // The euro sign is not in specialChars, so the search below finds nothing and cannot
            // overwrite this result.
            if (chararcter == '\u20ac') {
                ent = "&euro;";
            }
            // Any other character at or above 256 that is not listed, including each half of a
            // surrogate pair, stays null and is copied as is.
            if (Arrays.binarySearch(specialChars, chararcter) >= 0) {
                ent = numericEntity(Integer.valueOf(chararcter));
            }
        }
        return ent;
    }
    
    /**
     * Pads to at least three digits: 9 gives "&#009;", 61 gives "&#061;", and 338 stays "&#338;".
     */
    private static String numericEntity(Integer number) {
        String prefix = "";
        if (number.intValue() <= 9) prefix = "00";
        else if (number.intValue() <= 99) prefix = "0";
        
        return "&#"+prefix+number.toString()+";";
    }
    
    /**
     * Appends either the entity or the original character for each position, so "a<b" becomes
     * "a&lt;b" and "café" becomes "caf&eacute;".
     */
    public static String escape(String str) {
        StringBuilder escaped = new StringBuilder();
        text.chars.scan.CharScanner iterator = new text.chars.scan.CharScanner(str);
        // Reads positions 0, 1, 2 and so on until the scanner's isEnd check holds for i.
        for (int i = 0; !iterator.isEnd(i); i++) {
            char chararcter = iterator.charAt(i);
            String encoded = entityFor(chararcter);
            if (encoded != null) {
                escaped.append(encoded);
            } else {
                // unencoded string
                escaped.append(chararcter);
            }
        }
        
        return escaped.toString();
    }
    
    /**
     * Fills table[first] through table[end - 1]; the upper bound is exclusive, so (32, 34) covers
     * only 32 and 33.
     */
    private static void fillNumericEntities(String[] table, int first, int end) {
        for(int code=first; code<end; code++) {
            table[code] = numericEntity(Integer.valueOf(code));
        }
    }
    
    /**
     * Starts from 256 nulls and fills only chosen slots. Tab and the symbols in 32–47, 58–64,
     * 91–96 and 123–126 get entities. Slots 0–8, 10–31, digits 48–57, letters 65–90 and 97–122,
     * and 127–159 stay null. So space (32) becomes "&#032;" while newline (10) is kept.
     */
    private static String[] buildEntityTable() {
        String[] entityArray = new String[256];
        entityArray[9] = numericEntity(Integer.valueOf(9));
        fillNumericEntities(entityArray,32,34);
        // Quote, ampersand, less-than and greater-than use named entities rather than numeric
        // ones.
        entityArray[34] = "&quot;";
        fillNumericEntities(entityArray,35,38);
        entityArray[38] = "&amp;";
        fillNumericEntities(entityArray,39,48);
        fillNumericEntities(entityArray,58,60);
        entityArray[60] = "&lt;";
        entityArray[61] = numericEntity(Integer.valueOf(61));
        entityArray[62] = "&gt;";
        fillNumericEntities(entityArray,63,65);
        fillNumericEntities(entityArray,91,97);
        fillNumericEntities(entityArray,123,127);
        // Each of the slots 160 through 255 gets a named Latin-1 entity.
        entityArray[160] = "&nbsp;";
        entityArray[161] = "&iexcl;";
        entityArray[162] = "&cent;";
        entityArray[163] = "&pound;";
        entityArray[164] = "&curren;";
        entityArray[165] = "&yen;";
        entityArray[166] = "&brvbar;";
        entityArray[167] = "&sect;";
        entityArray[168] = "&uml;";
        entityArray[169] = "&copy;";
        entityArray[170] = "&ordf;";
        entityArray[171] = "&laquo;";
        entityArray[172] = "&not;";
        entityArray[173] = "&shy;";
        entityArray[174] = "&reg;";
        entityArray[175] = "&macr;";
        entityArray[176] = "&deg;";
        entityArray[177] = "&plusmn;";
        entityArray[178] = "&sup2;";
        entityArray[179] = "&sup3;";
        entityArray[180] = "&acute;";
        entityArray[181] = "&micro;";
        entityArray[182] = "&para;";
        entityArray[183] = "&middot;";
        entityArray[184] = "&cedil;";
        entityArray[185] = "&sup1;";
        entityArray[186] = "&ordm;";
        entityArray[187] = "&raquo;";
        entityArray[188] = "&frac14;";
        entityArray[189] = "&frac12;";
        entityArray[190] = "&frac34;";
        entityArray[191] = "&iquest;";
        entityArray[192] = "&Agrave;";
        entityArray[193] = "&Aacute;";
        entityArray[194] = "&Acirc;";
        entityArray[195] = "&Atilde;";
        entityArray[196] = "&Auml;";
        entityArray[197] = "&Aring;";
        entityArray[198] = "&AElig;";
        entityArray[199] = "&Ccedil;";
        entityArray[200] = "&Egrave;";
        entityArray[201] = "&Eacute;";
        entityArray[202] = "&Ecirc;";
        entityArray[203] = "&Euml;";
        entityArray[204] = "&Igrave;";
        entityArray[205] = "&Iacute;";
        entityArray[206] = "&Icirc;";
        entityArray[207] = "&Iuml;";
        entityArray[208] = "&ETH;";
        entityArray[209] = "&Ntilde;";
        entityArray[210] = "&Ograve;";
        entityArray[211] = "&Oacute;";
        entityArray[212] = "&Ocirc;";
        entityArray[213] = "&Otilde;";
        entityArray[214] = "&Ouml;";
        entityArray[215] = "&times;";
        entityArray[216] = "&Oslash;";
        entityArray[217] = "&Ugrave;";
        entityArray[218] = "&Uacute;";
        entityArray[219] = "&Ucirc;";
        entityArray[220] = "&Uuml;";
        entityArray[221] = "&Yacute;";
        entityArray[222] = "&THORN;";
        entityArray[223] = "&szlig;";
        entityArray[224] = "&agrave;";
        entityArray[225] = "&aacute;";
        entityArray[226] = "&acirc;";
        entityArray[227] = "&atilde;";
        entityArray[228] = "&auml;";
        entityArray[229] = "&aring;";
        entityArray[230] = "&aelig;";
        entityArray[231] = "&ccedil;";
        entityArray[232] = "&egrave;";
        entityArray[233] = "&eacute;";
        entityArray[234] = "&ecirc;";
        entityArray[235] = "&euml;";
        entityArray[236] = "&igrave;";
        entityArray[237] = "&iacute;";
        entityArray[238] = "&icirc;";
        entityArray[239] = "&iuml;";
        entityArray[240] = "&eth;";
        entityArray[241] = "&ntilde;";
        entityArray[242] = "&ograve;";
        entityArray[243] = "&oacute;";
        entityArray[244] = "&ocirc;";
        entityArray[245] = "&otilde;";
        entityArray[246] = "&ouml;";
        entityArray[247] = "&divide;";
        entityArray[248] = "&oslash;";
        entityArray[249] = "&ugrave;";
        entityArray[250] = "&uacute;";
        entityArray[251] = "&ucirc;";
        entityArray[252] = "&uuml;";
        entityArray[253] = "&yacute;";
        entityArray[254] = "&thorn;";
        entityArray[255] = "&yuml;";
        return entityArray;
    }
}
