/*
 * One row of letter slots, paired with a partner row of the other zone. reset sizes the slots to
 * the text and fills them from it in the top row or empties them in the bottom row. placeLetter
 * and placeTile insert a letter by shifting neighbours toward the nearest gap, and transferTile
 * moves a letter into the partner after freeing its slot there. currentText reads the letters with
 * a space for each gap, lowercased, and isAnswer compares it to the answer ignoring case. reset
 * must run before any query, setPartner before cross-row moves, and setLayout before
 * measureBottom.
 */
package com.talvenor.game.board;

import com.talvenor.game.letter.Letter;
import com.app.core.util.Preconditions;

public final class TileRow {
    /**
     * Null until reset; afterwards its length equals the text length.
     */
    protected Slot[] tiles;

    protected final Zone zone;
    /**
     * Always of the other zone, as setPartner checks.
     */
    protected TileRow partner;

    protected String answer;
    protected String text;

    private float offset;
    private BoardLayout layout;

    public TileRow(Zone zone) {
        this.zone = zone;
    }

    /**
     * Appends each filled slot's letter in its string form and a space for each empty slot, then
     * lowercases the whole string, so gaps keep their positions.
     */
    static String readText(Slot[] tiles) {
        StringBuilder builder = new StringBuilder();
        for (Slot tile : tiles) {
            if (tile.isFilled()) {
                builder.append(tile.getTile());
            } else {
                builder.append(' ');
            }
        }
        return builder.toString().toLowerCase();
    }

    /**
     * Puts letter at targetIndex, shifting neighbours to open it. With fromPartner the letter comes
     * from others[srcIndex], which is then emptied. Otherwise it moves within this row and
     * srcIndex itself may serve as the gap. A null letter, or a same-row drop onto its own slot,
     * does nothing.
     */
    static void placeTile(boolean fromPartner, Slot[] tiles, Slot[] others,
            Letter letter, int srcIndex, int targetIndex) {
        if (letter == null || (!fromPartner && srcIndex == targetIndex))
            return;

        boolean moved = false;
        if (tiles[targetIndex].isFilled()) {
            int moveTo;
            // -5 matches no slot, so for a partner drop every filled slot counts as occupied; in a
            // same-row move the source slot counts as free because its own letter is the one
            // moving.
            int src = fromPartner ? -5 : srcIndex;
            // The nearest gap on the left wins. With a partner letter X, row [_,B,C] and target 2,
            // the gap is 0; shiftLeft(0,2) gives [B,C,_], and X then lands in slot 2.
            if ((moveTo = findFreeLeft(tiles, targetIndex, src)) >= 0) {
                // When the gap is the source slot it is cleared before shifting, and moved stops
                // the later clear of srcIndex, which would otherwise erase a letter shifted into
                // it.
                moved = moveTo == src;
                if (moved) {
                    tiles[moveTo].clear();
                }
                shiftLeft(tiles, moveTo, targetIndex);
            } else {
                // With no gap on the left the search starts at the target; the precondition fails
                // if the row is full and no source slot can be vacated.
                moveTo = findFreeRight(tiles, targetIndex, src);
                Preconditions.check(moveTo >= 0);
                moved = moveTo == src;
                if (moved) {
                    tiles[moveTo].clear();
                }
                shiftRight(tiles, targetIndex, moveTo);
            }
        }

        // After any shift the target slot must be empty.
        Preconditions.check(!tiles[targetIndex].isFilled());
        tiles[targetIndex].setTile(letter);
        if (fromPartner) {
            others[srcIndex].clear();
        } else if (!moved) {
            tiles[srcIndex].clear();
        }
    }

    /**
     * Moves each letter in from+1..to one slot left, which needs from empty and every slot after
     * it up to to filled; to ends empty, and from == to does nothing.
     */
    static void shiftLeft(Slot[] tiles, int from, int to) {
        Preconditions.check(from >= 0);
        Preconditions.check(to >= 0);
        Preconditions.check(to >= from);
        while (from < to) {
            Preconditions.check(!tiles[from].isFilled());
            Preconditions.check(tiles[from + 1].isFilled());
            tiles[from].setTile(tiles[from + 1].getTile());
            tiles[from + 1].clear();
            from++;
        }
    }

    /**
     * Mirror of shiftLeft: letters in from..to-1 move one slot right, to must be empty, and from
     * ends empty.
     */
    static void shiftRight(Slot[] tiles, int from, int to) {
        Preconditions.check(to >= 0);
        Preconditions.check(from >= 0);
        Preconditions.check(from <= to);
        while (to > from) {
            Preconditions.check(!tiles[to].isFilled());
            Preconditions.check(tiles[to - 1].isFilled());
            tiles[to].setTile(tiles[to - 1].getTile());
            tiles[to - 1].clear();
            to--;
        }
    }

    /**
     * Nearest index below index that is empty or equals ignore, else -1.
     */
    private static int findFreeLeft(Slot[] tiles, int index, int ignore) {
        for (int i = index - 1; i >= 0; i--) {
            if (i != ignore && tiles[i].isFilled()) {
                continue;
            }
            return i;
        }
        return -1;
    }

    /**
     * Unlike findFreeLeft, the search starts at index itself.
     */
    private static int findFreeRight(Slot[] tiles, int index, int ignore) {
        for (int i = index; i < tiles.length; i++) {
            if (i != ignore && tiles[i].isFilled()) {
                continue;
            }
            return i;
        }
        return -1;
    }

    // Frees the slot at index by pushing its tile towards the nearest empty slot.
    private void settle(int index) {
        if (this.tiles[index].isFilled()) {
            // Prefers a gap on the right, unlike placeTile, and falls back to the left only when
            // none exists.
            int targetIndex = findFreeRight(tiles, index, -5);
            if (targetIndex >= 0) {
                shiftRight(tiles, index, targetIndex);
            } else {
                targetIndex = findFreeLeft(tiles, index, -5);
                shiftLeft(tiles, targetIndex, index);
            }
        }
    }

    private int countEmpty() {
        int result = 0;
        for (int i = 0; i < tiles.length; i++) {
            if (!tiles[i].isFilled()) {
                result++;
            }
        }
        return result;
    }

    public float measureBottom() {
        // Needs setLayout first; the layout's cell bottom for length() cells is moved by the row's
        // offset.
        return offset + layout.getCellBottom(length());
    }

    public int indexOfLetter(char ch) {
        for (int i = 0; i < tiles.length; i++) {
            if (tiles[i].isFilled() && tiles[i].getTile().matches(ch)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * First slot whose area contains the point, or -1; Selection uses -1 to try the other row.
     */
    public int hitTest(float x, float y) {
        for (int i = 0; i < tiles.length; i++) {
            if (tiles[i].contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    public void transferTile(int sourceIndex, int targetIndex) {
        // An empty source or a negative target changes nothing.
        if (!isFilled(sourceIndex)) {
            return;
        }
        if (targetIndex >= 0) {
            // settle pushes the partner's occupant aside first, so the letter is written into an
            // empty slot.
            partner.settle(targetIndex);
            Letter tile = this.tiles[sourceIndex].getTile();
            tiles[sourceIndex].clear();
            partner.tiles[targetIndex].setTile(tile);
        }
    }

    public void setLayout(BoardLayout layout, float offset) {
        this.layout = layout;
        this.offset = offset;
        // Requires reset first, since tiles is null before it.
        for (Slot item : tiles) {
            item.layout(layout, offset);
        }
    }

    protected void setPartner(TileRow other) {
        Preconditions.check(zone != other.zone);
        partner = other;
    }

    public void reset(String solution, String newText) {
        answer = solution;
        text = newText;
        // The array and its Slot objects are reused when the length is unchanged; a new array gets
        // fresh Slots.
        if (tiles == null || tiles.length != text.length()) {
            tiles = new Slot[text.length()];
        }
        for (int i = 0; i < tiles.length; i++) {
            if (tiles[i] == null) {
                tiles[i] = new Slot(i);
            }
            // Only the top row takes the text's letters; the bottom row starts empty for the
            // player's answer.
            if (zone == Zone.TOP) {
                Letter tile = Letter.fromChar(text.charAt(i));
                tiles[i].setTile(tile);
            } else {
                tiles[i].clear();
            }
        }
    }

    /**
     * With fromPartner the letter comes from the partner's slot srcIndex. Otherwise it moves within
     * this row from srcIndex to targetIndex.
     */
    public void placeLetter(boolean fromPartner, Letter letter, int srcIndex, int targetIndex) {
        placeTile(fromPartner, tiles, partner.tiles, letter, srcIndex, targetIndex);
    }

    public boolean isFilled(int i) {
        return this.tiles[i].isFilled();
    }

    public Letter letterAt(int index) {
        if (index < 0 || index >= tiles.length) {
            return null;
        }
        return tiles[index].getTile();
    }

    protected void relocate(int src, int dst) {
        Slot cell = tiles[src];
        Preconditions.check(cell.isFilled());
        Letter tile = cell.getTile();
        // The source is cleared before placeLetter, so placeTile finds it empty and may use it as
        // the gap.
        cell.clear();
        placeLetter(false, tile, src, dst);
    }

    boolean isAnswer() {
        // Because gaps read as spaces, any empty slot makes the text differ from an answer made
        // only of letters.
        return answer.equalsIgnoreCase(currentText());
    }

    public boolean containsLetter(char ch) {
        for (int i = 0; i < tiles.length; i++) {
            if (tiles[i].isFilled()) {
                if (tiles[i].getTile().matches(ch)) {
                    return true;
                }
            }
        }
        return false;
    }

    public int length() {
        return text.length();
    }

    /**
     * Out-of-range indices give null, which Selection.drop checks before using the slot.
     */
    public Slot tileAt(int i) {
        return i >= 0 && i < tiles.length ? tiles[i] : null;
    }

    public int countFilled() {
        int count = 0;
        final int length = length();
        for (int i = 0; i < length; i++) {
            if (tiles[i].isFilled()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Sized by countEmpty and filled in ascending order; a full row gives an empty array.
     */
    public int[] emptyIndices() {
        int n = 0;
        int[] result = new int[countEmpty()];
        for (int i = 0; i < tiles.length; i++) {
            if (!tiles[i].isFilled()) {
                result[n++] = i;
            }
        }
        return result;
    }

    public int firstEmpty() {
        for (int i = 0; i < tiles.length; i++) {
            if (!tiles[i].isFilled()) {
                return i;
            }
        }
        // Returns -1 when every slot is filled.
        return -1;
    }

    public int size() {
        return tiles.length;
    }

    /**
     * Fresh Slot objects with the same indices and letters but no layout, so changing the copy's
     * slots leaves this row's slots as they are.
     */
    Slot[] copyTiles() {
        Slot[] result = new Slot[tiles.length];
        for (int i = 0; i < tiles.length; i++) {
            result[i] = new Slot(i);
            if (tiles[i].isFilled()) {
                result[i].setTile(tiles[i].getTile());
            }
        }
        return result;
    }

    public int lastFilled() {
        for (int i = tiles.length - 1; i >= 0; i--) {
            if (tiles[i].isFilled()) {
                return i;
            }
        }
        // Returns -1 when the row has no letters.
        return -1;
    }

    public String currentText() {
        return readText(tiles);
    }
}
