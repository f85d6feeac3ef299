/*
 * Draws one board slot, either its letter tile image or the blank overlay, and can start a move
 * animation for the slot's tile. A VisibilityListener attached to the slot keeps the volatile
 * enabled flag matching whether the slot is filled. Bitmaps come from OverlayAssets, so nothing is
 * drawn until those assets are loaded.
 */
package com.talvenor.quest.board;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;

import com.talvenor.game.board.Slot;
import com.talvenor.game.board.SlotListener;
import com.talvenor.game.settings.Settings;
import com.app.core.platform.Notifier;

public final class Highlighter {

    private final Handler handler;
    private final Settings sounds;
    final Slot tracker;
    volatile boolean enabled;
    private final SlotListener listener = new VisibilityListener(this);

    public Highlighter(Handler handler, Settings sounds, Slot tracker) {
        this.handler = handler;
        this.sounds = sounds;
        this.tracker = tracker;
        // The listener is attached before enabled is set; enabled starts true even for an empty
        // slot until the slot next changes.
        tracker.setOnChange(listener);
        this.enabled = true;
    }

    public Slot getTracker() {
        return tracker;
    }

    public void draw(Canvas canvas) {

        Bitmap bitmap;

        // A letter with no entry in OverlayAssets, or assets not yet loaded, yields null and the
        // null check below skips drawing.
        if (enabled && tracker.isFilled()) {
            bitmap = OverlayAssets.getBitmap(tracker.getTile());
        } else {
            bitmap = OverlayAssets.getOverlay();
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, tracker.getX(), tracker.getY(), null);
        }
    }

    public void drawHighlight(Canvas canvas, Paint paint) {

        if (tracker.isFilled() && enabled) {
            canvas.drawBitmap(OverlayAssets.getHighlight(), tracker.getX(), tracker.getY(), paint);
        }
    }

    /**
     * Requires the slot index to be inside word, otherwise charAt throws. Example: tile "A" at
     * index 1 of "cat" matches 'a', so the overlay is painted over it.
     */
    public void drawMatching(Canvas canvas, String word) {

        if (tracker.isFilled() && enabled) {

            String letterText = tracker.getTile().toString();
            String wordChar = String.valueOf(word.charAt(tracker.getIndex()));

            if (letterText.equalsIgnoreCase(wordChar)) {
                canvas.drawBitmap(OverlayAssets.getOverlay(), tracker.getX(), tracker.getY(), null);
            }
        }
    }

    /**
     * Disabling first makes draw show the overlay instead of the letter while the tile moves.
     * Returns null for an empty slot, so callers must skip nulls.
     */
    public MoveAnimation placeAt(OverlayHost container, float x, float y) {

        if (tracker.isFilled()) {
            setEnabled(false);

            final MoveAnimation moveAnimation = new MoveAnimation(handler, sounds, container, this,
                    tracker.getX(), tracker.getY(), x, y, null);
            // run is called directly, on the calling thread; afterwards Notifier.sleep(50) delays
            // the return.
            moveAnimation.run();

            final Notifier notifier = Notifier.getInstance();
            notifier.sleep(50);

            return moveAnimation;
        }
        return null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
