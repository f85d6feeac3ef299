/*
 * Adds three things to Overlay: a shared translucent paint for highlights, a way to animate every
 * filled cell to one point and wait, and drawing of cells whose letter matches a given word.
 */
package com.talvenor.quest.board;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;

import com.talvenor.game.board.TileRow;
import com.talvenor.game.settings.Settings;
import com.core.pair.model.IntPair;

import java.util.ArrayList;
import java.util.List;

public final class PaintedOverlay extends Overlay {

    protected final Paint paint;

    public PaintedOverlay(Handler handler, Settings sounds, TileRow tracker, OverlayHost container,
                          IntPair screenSize, float scale) {

        super(handler, sounds, tracker, container, screenSize, scale);
        this.paint = new Paint();
        // Alpha 232 of 255 makes the highlights about 91 percent opaque.
        this.paint.setAlpha(232);
    }

    /**
     * Empty slots return null from placeAt and are not collected, so only filled cells are waited
     * on.
     */
    public void arrange() {

        List<MoveAnimation> animations = new ArrayList<MoveAnimation>();

        for (int i = 0; i < cells.length; i++) {

            // Each call finishes its Notifier.sleep(50) before the next cell is started.
            MoveAnimation animation = cells[i].placeAt(host, 0, 0);

            if (animation != null) {
                animations.add(animation);
            }
        }
        MoveAnimation.waitUntilAllDone(animations);
    }

    public void drawMatching(Canvas canvas, String word) {

        for (Highlighter cell : cells) {
            // Skips slots with no tile before Highlighter reads the tile's text; word must be long
            // enough for every such slot's index.
            if (cell.getTracker().getTile() != null) {
                cell.drawMatching(canvas, word);
            }
        }
    }

    /**
     * Highlighter draws only filled, enabled cells, so no check is needed here.
     */
    public void drawWithPaint(Canvas canvas) {
        for (Highlighter cell : cells) {
            cell.drawHighlight(canvas, paint);
        }
    }

}
