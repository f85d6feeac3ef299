package com.talvenor.game.board;

import com.talvenor.game.letter.Letter;

/**
 * Touch state for one Game. press notes the slot under the finger, drag lifts its letter after a
 * move beyond 10 px, and release drops it or treats a tap as an edge move.
 */
public final class Selection {
    private Letter held;
    private int dragX;
    private int dragY;

    private int pressX;
    private int pressY;

    private boolean dragging;
    private int anchor;

    private Zone zone;

    final Game owner;

    public Selection(Game owner) {
        this.owner = owner;
        reset();
    }

    /**
     * Drops the letter lifted from slot index of zone onto a hit slot in the same row, else in the
     * opposite row. When busy or nothing is hit, select runs at once instead of after a move.
     */
    private void drop(Zone zone, int x, int y, int index) {
        clear();
        Slot slot = owner.board.getRow(zone).tileAt(index);
        if (slot != null && slot.isFilled()) {
            SelectTask select = new SelectTask(this, zone, index);
            DropMove move = null;
            if (!owner.busy) {
                int target = owner.board.getRow(zone).hitTest(x, y);
                Zone edge = zone;
                if (target == -1) {
                    edge = zone.opposite();
                    target = owner.board.getRow(edge).hitTest(x, y);
                }
                if (target >= 0) {
                    move = DropMove.create(zone, edge, index, target, select);
                }
            }
            if (move != null) {
                owner.playMove(move);
            } else {
                select.run();
            }
        }
    }

    /**
     * -1 marks that no press is pending.
     */
    public void reset() {
        dragging = false;
        pressY = -1;
        pressX = -1;
        anchor = 0;
    }

    public void press(int x, int y) {
        // A press dropped while a move plays clears zone too, so the drag after it lifts no tile.
        if (owner.busy) {
            zone = null;
            return;
        }
        pressX = x;
        pressY = y;
        // The bottom row is checked first. When neither row is hit, zone is cleared, so a drag
        // from there lifts no tile.
        int hit = owner.board.getBottomRow().hitTest(x, y);
        if (hit >= 0) {
            zone = Zone.BOTTOM;
        } else {
            hit = owner.board.getTopRow().hitTest(x, y);
            if (hit < 0) {
                zone = null;
                return;
            }
            zone = Zone.TOP;
        }
        anchor = hit;
    }

    public void drag(int x, int y) {
        if (owner.busy) {
            return;
        }
        if (!dragging) {
            boolean drag = true;
            // Moves of 10 px or less on both axes count as a tap. For example, going from
            // (100,100) to (105,111) starts a drag.
            if (Math.abs(pressY - y) <= 10 && Math.abs(pressX - x) <= 10) {
                drag = false;
            }
            // There is no drag from a press that hit no slot or was dropped.
            dragging = zone != null && drag;
            if (dragging) {
                held = owner.board.getRow(zone).letterAt(anchor);
                // An empty anchor slot gives no held letter, so isHolding stays false.
                if (held != null) {
                    owner.view.animateHold(zone, anchor, false);
                }
                pressX = -1;
                pressY = -1;
            }
        }
        if (dragging) {
            dragX = x;
            dragY = y;
        }
    }

    public boolean isHolding() {
        return dragging && held != null;
    }

    public Letter getHeld() {
        return held;
    }

    public void release(int x, int y) {
        if (owner.busy) {
            return;
        }
        if (dragging) {
            drop(zone, x, y, anchor);
        } else {
            Zone dir;
            // Unlike press, a tap checks the top row first. Taps on empty slots do nothing.
            int hit = owner.board.getTopRow().hitTest(x, y);
            if (hit != -1) {
                dir = Zone.TOP;
                if (!owner.board.getTopRow().isFilled(hit)) {
                    return;
                }
            } else {
                hit = owner.board.getBottomRow().hitTest(x, y);
                if (hit == -1) {
                    return;
                }
                dir = Zone.BOTTOM;
                if (!owner.board.getBottomRow().isFilled(hit)) {
                    return;
                }
            }
            Move move = owner.board.tapMove(dir, hit);
            owner.playMove(move);
        }
    }

    public void clear() {
        dragging = false;
        held = null;
    }

    public int getDragX() {
        return dragX;
    }

    public int getDragY() {
        return dragY;
    }
}
