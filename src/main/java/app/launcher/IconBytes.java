package app.launcher;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * A rendered icon as stored in the database: the bitmap compressed to PNG bytes (null without a
 * bitmap) and its size in pixels (icons are square, so the width).
 */
public final class IconBytes {
    public final byte[] bytes;
    public final int size;
    /** The rendered bitmap itself (LauncherIconLoader shows it); null without a bitmap. */
    public final Bitmap payload;

    public IconBytes(Bitmap bitmap) {
        this.payload = bitmap;
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            this.bytes = out.toByteArray();
            this.size = bitmap.getWidth();
        } else {
            this.bytes = null;
            this.size = 0;
        }
    }

    public final int getSize() {
        return size;
    }
}
