/*
 * Checks HtmlEscaper.escape: named entities for markup and some accented or symbol characters,
 * three-digit numeric references such as &#032; for others, and unchanged letters, digits, newline
 * and U+0100.
 */
package com.talvenor.util.html;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HtmlEscaperTest {

	@Test
	public void namedNumericAndPassthroughCharacters() {
		assertEquals("&lt;b&gt;Tom&#032;&amp;&#032;&quot;Jerry&quot;&lt;&#047;b&gt;", HtmlEscaper.escape("<b>Tom & \"Jerry\"</b>"));
		assertEquals("&eacute;t&eacute;&#032;&euro;5&nbsp;&copy;&yuml;", HtmlEscaper.escape("\u00e9t\u00e9 \u20ac5\u00a0\u00a9\u00ff"));
		// Numeric references are zero-padded to three digits: tab becomes &#009;, while 8211 keeps
		// all four digits.
		assertEquals("&#009;&#061;&#338;&#8211;&#8482;", HtmlEscaper.escape("\t=\u0152\u2013\u2122"));
		assertEquals("Abc123\n\u0100", HtmlEscaper.escape("Abc123\n\u0100"));
	}
}
