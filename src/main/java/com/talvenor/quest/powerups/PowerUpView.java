/*
 * Image view for one power-up, with a counter badge showing the remaining count in its top-right
 * corner. The count is drawn at each draw onto a mutable copy of a decoded badge bitmap, and
 * decrement swaps in a fresh copy so old digits don't pile up. At zero the view is disabled
 * through ViewEnabler and no badge is drawn.
 */
package com.talvenor.quest.powerups;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.talvenor.fonts.FontCache;
import com.talvenor.quest.resources.DrawableIds;
import com.talvenor.quest.utils.ViewEnabler;

public final class PowerUpView extends ImageView {

    private Bitmap bitmap;
    private final Bitmap baseBitmap;
    private final Paint paint;
    /**
     * Size of the badge bitmap, not of the view; used to place the badge and to center the text.
     */
    private final int width;
    private final int height;

    private PowerUpType type;
    private int count;

    public PowerUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds.counter_bg);
        // A copy is needed because a decoded resource bitmap is immutable, and a Canvas can only
        // draw on a mutable one.
        bitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(20);
        paint.setColor(Color.WHITE);
        paint.setTypeface(FontCache.loadRoboto(context, Typeface.NORMAL));

        width = baseBitmap.getWidth();
        height = baseBitmap.getHeight();
    }

    // Draws the remaining count onto the counter badge bitmap.
    private Bitmap renderCount() {
        String text = String.valueOf(count);
        Canvas canvas = new Canvas(bitmap);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int x = width / 2 - bounds.left / 2;
        int y = height / 2 - bounds.top / 2;
        canvas.drawText(text, x, y, paint);
        return bitmap;
    }

    // Replaces the badge with a clean copy so the old count is not drawn over.
    private void resetBitmap() {
        bitmap.recycle();
        bitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void decrement() {
        // Zero is a floor, so extra calls leave both the count and the enabled state alone.
        if (count == 0) {
            return;
        }
        count -= 1;
        ViewEnabler.setImageViewEnabledAnimated(this, count != 0);

        resetBitmap();
        invalidate();
    }

    public void setPowerUp(PowerUpType type, int count) {
        this.type = type;
        this.count = count;
    }

    public int getCurrentCount() {
        return count;
    }

    public PowerUpType getType() {
        return type;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count != 0) {
            // A left edge of getWidth() - width puts the badge flush with the view's right edge;
            // for a 100-pixel view and a 40-pixel badge it starts at x = 60.
            canvas.drawBitmap(renderCount(), getWidth() - width, 0, null);
        }
    }
}
