/*
 * Holds two strings in final fields; the constructor accepts nulls.
 */
package com.talvenor.util.pair;

public final class StringPair {
	
	public final String first;
	public final String second;

	public StringPair(String f, String s) {
		this.first = f;
		this.second = s;
	}

}
