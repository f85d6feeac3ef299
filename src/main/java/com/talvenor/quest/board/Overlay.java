/*
 * Draws a row of tiles by keeping one Highlighter per TileRow slot and painting them all on each
 * frame. The constructor registers the overlay with its host. rebuild then creates the cells and
 * sizes the row layout from the overlay bitmap and the host width. A volatile ready flag stops the
 * drawing thread from painting while rebuild swaps the cells.
 */
package com.talvenor.quest.board;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;

import com.talvenor.game.board.BoardLayout;
import com.talvenor.game.board.TileRow;
import com.talvenor.game.settings.Settings;
import com.talvenor.quest.utils.ScreenLayout;
import com.core.pair.model.IntPair;

public class Overlay implements Layer {

    protected final Handler handler;
    protected final Settings sounds;
    protected final TileRow tracker;
    protected final OverlayHost host;
    protected final IntPair screenSize;
    protected final float scale;

    /**
     * Starts empty, so an overlay draws nothing until rebuild runs.
     */
    protected Highlighter[] cells = new Highlighter[0];
    protected volatile boolean ready;

    public Overlay(Handler handler, Settings sounds, TileRow tracker, OverlayHost host,
                   IntPair screenSize, float scale) {
        this.handler = handler;
        this.sounds = sounds;
        this.tracker = tracker;
        this.host = host;
        this.screenSize = screenSize;
        this.scale = scale;
        // Registration happens after every field is set, so the host's draw loop never sees a
        // half-built overlay.
        host.addLayer(this);
        this.ready = true;
    }

    /**
     * Throws for an index outside the current cells, including any index before rebuild.
     */
    public Highlighter getCell(int i) {
        return cells[i];
    }

    /**
     * Requires OverlayAssets.load to have run, since the overlay bitmap's scaled size gives the
     * cell size. The scale argument is passed on to setLayout; rebuild supplies the field value.
     */
    public void fitToScreen(float scale) {

        DisplayMetrics metrics = new DisplayMetrics();

        Activity activity = host.getActivity();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);

        final Bitmap overlayBitmap = OverlayAssets.getOverlay();
        float width = overlayBitmap.getScaledWidth(metrics);
        float height = overlayBitmap.getScaledHeight(metrics);

        // Before the surface is laid out its width is 0, and the layout is left unchanged.
        if (host.getWidth() != 0) {

            int hostWidth = host.getWidth();
            // On small screens the width used is at least screenSize.first.
            if(ScreenLayout.isSmallScreen(host.getActivity())){
                // For example, a 320-wide surface with screenSize.first of 480 lays the row out as
                // 480 wide.
                hostWidth =  Math.max(host.getWidth(),screenSize.first);
            }

            BoardLayout layout = new BoardLayout(hostWidth, width,
                    height, tracker.length());

            tracker.setLayout(layout, scale);
        }
    }

    @Override
    public void draw(Canvas canvas) {

        if (ready) {
            for (Highlighter cell : cells) {
                if (cell != null) {
                    cell.draw(canvas);
                }
            }
        }
    }

    /**
     * Even when the row length is unchanged and the array is reused, every Highlighter is
     * replaced, so each slot gets a fresh listener.
     */
    public void rebuild() {

        ready = false;

        try {

            if (tracker.length() != cells.length) {
                cells = new Highlighter[tracker.length()];
            }
            for (int i = 0; i < cells.length; i++) {
                cells[i] = new Highlighter(handler, sounds, tracker.tileAt(i));
            }
            fitToScreen(scale);

        } finally {
            // Restoring ready in finally keeps the overlay drawing even if fitToScreen throws.
            ready = true;
        }
    }

    public TileRow getTracker() {
        return tracker;
    }
}
