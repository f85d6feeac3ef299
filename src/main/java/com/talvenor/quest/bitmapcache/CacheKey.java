/*
 * Identifies one cached drawable by resource id and its two scale factors, comparing floats by bit
 * pattern so equal keys hash alike.
 */
package com.talvenor.quest.bitmapcache;

final class CacheKey {
    final int resId;
    final float scaleX;
    final float scaleY;

    public CacheKey(int resId, float scaleX, float scaleY) {
        this.resId = resId;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null) {
                return false;
            } else {
                CacheKey that = (CacheKey) obj;
                // Bit comparison makes 0.0f and -0.0f differ and lets NaN equal itself, matching
                // hashCode.
                if (this.resId != that.resId || Float.floatToIntBits(this.scaleX) != Float.floatToIntBits(that.scaleX) || Float.floatToIntBits(this.scaleY) != Float.floatToIntBits(that.scaleY)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes resId and the two float bit patterns with multiplier 31, the same fields equals
        // compares.
        int result = 31 + resId;
        result = 31 * result + Float.floatToIntBits(scaleX);
        result = 31 * result + Float.floatToIntBits(scaleY);
        return result;
    }
}
