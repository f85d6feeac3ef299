/*
 * Decodes drawable resources, optionally scales them for the screen, and keeps the results in a
 * memory-bounded LRU cache. getDrawable builds a key from the resource id and both scale factors
 * and returns a cached drawable on a hit. On a miss it decodes, scales when either factor differs
 * from 1, wraps the bitmap and stores the result.
 */
package com.talvenor.quest.bitmapcache;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.util.LruCache;
import android.util.DisplayMetrics;
import android.view.Display;

public final class BitmapCache {
    private final LruCache<CacheKey, BitmapDrawable> cache;
    private final Activity activity;

    public BitmapCache(Activity activity) {
        this.activity = activity;
        // Sizes are in kilobytes: a 64 MB heap gives 65536, so the cache holds up to 8192 KB.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;

        cache = new SizedDrawableCache(this, cacheSize);
    }

    @SuppressWarnings("deprecation")
    private Bitmap scaleBitmap(Bitmap bitmap, float scaleX, float scaleY) {
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        // small or low-density screens use the second scale factor
        if (((metrics.widthPixels < 480 || metrics.heightPixels < 800) && (metrics.widthPixels < 800 || metrics.heightPixels < 480))
                || (metrics.densityDpi <= DisplayMetrics.DENSITY_MEDIUM && metrics.densityDpi != DisplayMetrics.DENSITY_HIGH)) {
            // A 320 by 480 screen takes this branch.
            scaleX = scaleY;
        }
        // Width and height both use the chosen factor times screen density and truncate; a 100 px
        // bitmap at factor 0.5 and density 2.0 stays 100 px.
        int width = (int) (bitmap.getWidth() * scaleX * metrics.density);
        int height = (int) (bitmap.getHeight() * scaleX * metrics.density);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public BitmapDrawable getDrawable(int resId) {
        // Unit factors skip scaling, so the bitmap is not adjusted for density.
        return getDrawable(resId, 1.0f, 1.0f);
    }

    public BitmapDrawable getDrawable(int resId, float scaleX, float scaleY) {
        final CacheKey cacheKey = new CacheKey(resId, scaleX, scaleY);
        BitmapDrawable drawable = cache.get(cacheKey);
        if (drawable == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
            if (scaleX != 1.0f || scaleY != 1.0f) {
                Bitmap scaled = scaleBitmap(bitmap, scaleX, scaleY);
                // Only the scaled copy is kept. The decoded source is freed straight away, unless
                // the scaled size equals its own and scaling returned the source itself.
                if (scaled != bitmap) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
            drawable = new BitmapDrawable(activity.getResources(), bitmap);
            cache.put(cacheKey, drawable);
        }
        return drawable;
    }

}
