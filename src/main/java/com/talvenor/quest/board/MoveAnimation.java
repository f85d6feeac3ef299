/*
 * Slides a tile bitmap from one cell's position to another's as an overlay layer. run resets the
 * flags, disables the destination cell, registers the layer and runs the first MoveStep, which
 * then moves the drawn position by one eighth of the distance every 8 ms on the handler. draw
 * paints the bitmap at the current offset while the animation is live. After the eighth step,
 * MoveStep removes the layer and re-enables the destination cell. The volatile done and cancelled
 * flags are read by draw, MoveStep and waitUntilAllDone.
 */
package com.talvenor.quest.board;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;

import java.util.Collection;

import com.talvenor.game.board.Slot;
import com.talvenor.game.settings.Settings;
import com.app.core.util.Preconditions;
import com.app.core.platform.Notifier;

/**
 * Moves a tile's bitmap from one slot to another in 8 steps.
 */
public class MoveAnimation implements Layer, Runnable {

    final Handler handler;

    private final Settings sounds;

    final OverlayHost host;

    private final Bitmap bitmap;

    /**
     * Whether the animation has been cancelled.
     */
    volatile boolean cancelled;

    /**
     * Whether the animation is done.
     */
    volatile boolean done;

    /**
     * Number of the current step of a 8-step animation.
     */
    int step;

    /**
     * Position of the current frame's top left corner to draw the bitmap at.
     */
    float offsetX, offsetY;

    /**
     * Start position of the move.
     */
    private final float startX, startY;

    private final float endX, endY;

    private final Runnable onStart;

    /** Callback to deactivate & activate on start & end. */
    Highlighter callback;

    public MoveAnimation(Handler handler, Settings sounds, OverlayHost host, Highlighter sourceSlot,
            Highlighter destinationSlot, Runnable onStart) {
        this(
                handler,
                sounds,
                host,
                sourceSlot,
                sourceSlot.getTracker().getX(),
                sourceSlot.getTracker().getY(),
                destinationSlot.getTracker().getX(),
                destinationSlot.getTracker().getY(),
                onStart);
        Preconditions.checkNotNull(sourceSlot);
        // Only the destination cell is kept, so run can disable it and MoveStep can re-enable it
        // when the move ends.
        this.callback = destinationSlot;
    }

    public MoveAnimation(Handler handler, Settings sounds, OverlayHost host, Highlighter source, float x1, float y1,
            float x2, float y2, Runnable onStart) {
        this.handler = handler;
        this.sounds = sounds;
        this.host = host;
        startX = x1;
        startY = y1;
        endX = x2;
        endY = y2;
        this.onStart = onStart;

        Slot slot = source.getTracker();
        // An empty source slot leaves bitmap null, so draw paints nothing while the steps still
        // run.
        bitmap = slot.isFilled() ? OverlayAssets.getBitmap(slot.getTile()) : null;
    }

    /**
     * Polls every 50 ms until every animation reports done; an empty collection returns at once.
     */
    public static void waitUntilAllDone(Collection<MoveAnimation> animations) {
        boolean done = false;
        while (!done) {
            done = true;
            for (MoveAnimation animation : animations) {
                if (!animation.isDone()) {
                    done = false;
                    break;
                }
            }

            if (!done) {
                Notifier.getInstance().sleep(50L);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!cancelled && !done) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, offsetX, offsetY, null);
            }
        } else {
            // After a cancel, the next draw marks the animation done, which also stops MoveStep at
            // its next run.
            done = true;
        }
    }

    public boolean isDone() {
        return done;
    }

    @Override
    public void run() {
        cancelled = false;
        done = false;
        if (onStart != null) {
            onStart.run();
        }
        if (callback != null) {
            callback.setEnabled(false);
        }
        host.addLayer(this);
        sounds.onLoad();

        // For example, a move from x 100 to x 260 gives cdx 20, so the eight steps put the bitmap
        // at 120, 140 and so on up to 260.
        float dx = endX - startX;
        float dy = endY - startY;
        float cdx = (dx / 8.0F);
        float cdy = (dy / 8.0F);

        offsetX = startX;
        offsetY = startY;
        step = 0;

        new MoveStep(this, cdx, cdy).run();
    }
}
