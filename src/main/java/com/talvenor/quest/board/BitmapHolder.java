/*
 * Loads one drawable resource into a bitmap and a BitmapDrawable on first use, growing it slightly
 * on larger screens. The first load call fixes the result, because later calls see a non-null
 * bitmap and return at once.
 */
package com.talvenor.quest.board;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.core.pair.model.IntPair;

/**
 * Holds one resource id and the bitmap decoded from it; bitmap and drawable stay null until load
 * runs.
 */
final class BitmapHolder {

    final int resourceId;
    Bitmap bitmap;
    BitmapDrawable drawable;

    public BitmapHolder(int resourceId) {
        this.resourceId = resourceId;
    }

    final void load(Resources resources, IntPair size) {

        if (bitmap == null) {

            Bitmap bitmap = BitmapFactory.decodeResource(resources, resourceId);
            this.bitmap = bitmap;

            int diff;

            // The screen counts as large in either orientation. For example, 1280 by 720 passes,
            // but exactly 800 by 480 fails because both tests are strict.
            if( ((size.second > 480) && (size.first > 800)) ||
                    ((size.second > 800 && (size.first > 480)))){

                // Growth is first/50 pixels per side; 1280 gives 25, so a 100x100 image becomes
                // 125x125.
                diff = size.first/50;

                this.bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() + diff,
                        bitmap.getHeight() + diff, true);
            }
            this.drawable = new BitmapDrawable(resources, this.bitmap);
        }
    }
}
