/*
 * An LRU cache that weighs each drawable by its bitmap's bytes in kilobytes, so BitmapCache's max
 * size is a kilobyte budget.
 */
package com.talvenor.quest.bitmapcache;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.util.LruCache;

class SizedDrawableCache extends LruCache<CacheKey, BitmapDrawable> {

    final BitmapCache cache;

    SizedDrawableCache(BitmapCache cache, int maxSize) {
        super(maxSize);
        this.cache = cache;
    }

    protected int sizeOfBitmap(CacheKey key, BitmapDrawable drawable) {
        // The cache size will be measured in kilobytes rather than
        // number of items.
        final Bitmap bitmap = drawable.getBitmap();
        // Integer division rounds down: a 480 by 800 bitmap with 1920-byte rows counts as 1500 KB,
        // and one under 1 KB counts as 0.
        return bitmap != null ? (bitmap.getRowBytes() * bitmap.getHeight()) / 1024 : 0;
    }

    @Override
    protected int sizeOf(CacheKey key, BitmapDrawable drawable) {
        return sizeOfBitmap(key, drawable);
    }
}
