package com.talvenor.util.misc;

/**
 * Passed to MessageCatalog.populate to choose which strings get loaded.
 */
public enum Language {
		
	/**
	 * Chinese.
	 */
	CHINESE,
	
	/**
	 * U.S. English.
	 */
	US_ENGLISH,
	
}
