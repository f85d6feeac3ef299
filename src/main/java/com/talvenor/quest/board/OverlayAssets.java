/*
 * Shared static bitmap cache for the board: one overlay image, one highlight image and one image
 * per Letter. The holders are created at class load with resource ids only. Their bitmaps exist
 * only after load, so every getter returns null before that. Highlighter and Overlay read these
 * bitmaps on each frame.
 */
package com.talvenor.quest.board;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.talvenor.game.letter.Letter;
import com.talvenor.quest.resources.DrawableIds;
import com.core.pair.model.IntPair;

import java.util.HashMap;
import java.util.Map;

public final class OverlayAssets {

    private static final BitmapHolder overlayHolder = new BitmapHolder(DrawableIds.overlay);
    private static final BitmapHolder highlightHolder = new BitmapHolder(DrawableIds.highlight);
    /**
     * buildBitmaps is a static method, so the map is complete before any getter can be called.
     */
    private static final Map<Letter, BitmapHolder> keyedBitmaps = buildBitmaps();

    /**
     * Returns null until load has run.
     */
    public static Bitmap getOverlay() {
        return overlayHolder.bitmap;
    }

    /**
     * Returns null for a letter with no holder in the map, or for any letter before load.
     */
    public static Bitmap getBitmap(Letter letter) {
        BitmapHolder holder = keyedBitmaps.get(letter);
        return holder == null ? null : holder.bitmap;
    }

    /**
     * Each holder decodes only while its bitmap is null. The first call's size therefore fixes the
     * scaling for the rest of the process, and later calls do nothing.
     */
    public static void load(Resources resources, IntPair size) {

        overlayHolder.load(resources, size);
        highlightHolder.load(resources, size);

        // HashMap iteration order is unspecified, which does not matter here because each holder
        // loads on its own.
        for (BitmapHolder holder : keyedBitmaps.values()) {
            holder.load(resources, size);
        }
    }

    public static Bitmap getHighlight() {
        return highlightHolder.bitmap;
    }

    /**
     * Builds 33 entries: the 26 letters A to Z plus seven accented letters. A Letter missing from
     * this map has no tile image.
     */
    private static Map<Letter,BitmapHolder> buildBitmaps() {

        Map<Letter,BitmapHolder> holderMap = new HashMap<Letter,BitmapHolder>();
        holderMap.put(Letter.A, new BitmapHolder(DrawableIds.a));
        holderMap.put(Letter.B, new BitmapHolder(DrawableIds.b));
        holderMap.put(Letter.C, new BitmapHolder(DrawableIds.c));
        holderMap.put(Letter.D, new BitmapHolder(DrawableIds.d));
        holderMap.put(Letter.E, new BitmapHolder(DrawableIds.e));
        holderMap.put(Letter.F, new BitmapHolder(DrawableIds.f));
        holderMap.put(Letter.G, new BitmapHolder(DrawableIds.g));
        holderMap.put(Letter.H, new BitmapHolder(DrawableIds.h));
        holderMap.put(Letter.I, new BitmapHolder(DrawableIds.i));
        holderMap.put(Letter.J, new BitmapHolder(DrawableIds.j));
        holderMap.put(Letter.K, new BitmapHolder(DrawableIds.k));
        holderMap.put(Letter.L, new BitmapHolder(DrawableIds.l));
        holderMap.put(Letter.M, new BitmapHolder(DrawableIds.m));
        holderMap.put(Letter.N, new BitmapHolder(DrawableIds.n));
        holderMap.put(Letter.O, new BitmapHolder(DrawableIds.o));
        holderMap.put(Letter.P, new BitmapHolder(DrawableIds.p));
        holderMap.put(Letter.Q, new BitmapHolder(DrawableIds.q));
        holderMap.put(Letter.R, new BitmapHolder(DrawableIds.r));
        holderMap.put(Letter.S, new BitmapHolder(DrawableIds.s));
        holderMap.put(Letter.T, new BitmapHolder(DrawableIds.t));
        holderMap.put(Letter.U, new BitmapHolder(DrawableIds.u));
        holderMap.put(Letter.V, new BitmapHolder(DrawableIds.v));
        holderMap.put(Letter.W, new BitmapHolder(DrawableIds.w));
        holderMap.put(Letter.X, new BitmapHolder(DrawableIds.x));
        holderMap.put(Letter.Y, new BitmapHolder(DrawableIds.y));
        holderMap.put(Letter.Z, new BitmapHolder(DrawableIds.z));
        holderMap.put(Letter.A_ACUTE, new BitmapHolder(DrawableIds.a_acute));
        holderMap.put(Letter.E_ACUTE, new BitmapHolder(DrawableIds.e_acute));
        holderMap.put(Letter.I_ACUTE, new BitmapHolder(DrawableIds.i_acute));
        holderMap.put(Letter.N_TILDE, new BitmapHolder(DrawableIds.n_tilde));
        holderMap.put(Letter.O_ACUTE, new BitmapHolder(DrawableIds.o_acute));
        holderMap.put(Letter.U_ACUTE, new BitmapHolder(DrawableIds.u_acute));
        holderMap.put(Letter.U_DIAERESIS, new BitmapHolder(DrawableIds.u_diaeresis));

        return holderMap;
    }

}
