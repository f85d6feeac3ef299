/*
 * Keeps no position: callers pass the index to both methods, and charAt throws past the end, so
 * isEnd has to be checked first.
 */
package text.chars.scan;

// Index-based reader over a string; HtmlEscaper walks it until isEnd.
public final class CharScanner {
    private final String text;

    public CharScanner(String text) {
        this.text = text;
    }

    public boolean isEnd(int index) {
        return index >= text.length();
    }

    public char charAt(int index) {
        return text.charAt(index);
    }
}
