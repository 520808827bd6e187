/*
 * Holds a bitmap and an extras map as one value: equality compares both fields with
 * CoroutineUtils.areEqual, the hash combines them, and toString prints both.
 */
package app.launcher;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapValue {
    public final Bitmap bitmap;
    public final Map extras;

    public BitmapValue(final Bitmap bitmap, final Map extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this == o) {
            return true;
        }
        if (o instanceof BitmapValue) {
            final BitmapValue bitmapValue = (BitmapValue) o;
            final Bitmap bitmap = bitmapValue.bitmap;
            if (CoroutineUtils.areEqual(this.bitmap, bitmap) && CoroutineUtils.areEqual(this.extras, bitmapValue.extras)) {
                return b;
            }
        }
        b = false;
        return b;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the bitmap's hash plus the extras hash, e.g. hashes 2 and 5 give
        // 67; both fields must be non-null here.
        final int n = this.bitmap.hashCode() * 31;
        return this.extras.hashCode() + n;
    }

    @Override
    public final String toString() {
        return "Value(bitmap=" + this.bitmap + ", extras=" + this.extras + ")";
    }
}
