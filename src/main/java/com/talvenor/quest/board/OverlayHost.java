/*
 * Connects board layers to a SurfaceView and its Activity. The drawing thread paints every
 * registered layer each frame, while other code adds and removes layers.
 */
package com.talvenor.quest.board;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.SurfaceView;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class OverlayHost {

    private final Activity activity;
    private final SurfaceView surface;
    /**
     * A concurrent queue lets the draw thread iterate while layers are added or removed elsewhere,
     * without ConcurrentModificationException. Iteration also keeps insertion order.
     */
    private final Collection<Layer> layers = new ConcurrentLinkedQueue<>();

    public OverlayHost(Activity activity, SurfaceView surface) {
        this.activity = activity;
        this.surface = surface;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Layers are painted in the order they were added, so later layers end up on top.
     */
    public void draw(Canvas canvas) {
        for (Layer layer : layers) {
            layer.draw(canvas);
        }
    }

    public void addLayer(Layer layer) {
        layers.add(layer);
    }

    /**
     * Reports 0 until the surface has been laid out, a case Overlay.fitToScreen checks for.
     */
    public int getWidth() {
        return surface.getWidth();
    }

    public void removeLayer(Layer layer) {
        layers.remove(layer);
    }
}
