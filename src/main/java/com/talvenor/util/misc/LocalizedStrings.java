/*
 * Looks up display strings by integer id through one process-wide instance. That instance starts
 * as US English and can be swapped with setInstance; get reads whichever instance is current.
 */
package com.talvenor.util.misc;

import com.talvenor.game.message.MessageCatalog;

import java.util.HashMap;
import java.util.Map;

public class LocalizedStrings {
	/**
	 * Built during class initialization, so MessageCatalog.populate runs when this class is first
	 * used.
	 */
	private static LocalizedStrings instance = new LocalizedStrings(Language.US_ENGLISH);

	private final Map<Integer, String> strings;
	private final Language language;
	
	public LocalizedStrings(Language lang) {
		this.strings = loadStrings(lang);
		this.language = lang;
	}
	
	private Map<Integer, String> loadStrings(Language lang) {
		Map<Integer, String> strings = new HashMap<Integer, String>();
		MessageCatalog.populate(strings, lang);

		return strings;
	}
	
	public static void setInstance(LocalizedStrings newInstance) {		
		instance = newInstance;
	}
	
	public static String get(int stringId) {
		return instance.lookup(stringId);
	}
	
	protected String lookup(int stringId) {
		// Returns null for an id the catalog did not supply.
		return strings.get(stringId);
	}
}
