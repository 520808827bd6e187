package app.launcher;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Size;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A wallpaper image's colors where the platform gives none (PaletteTask): the most common colors, most common first, and
 * the dark-text / dark-theme hints (bits 1 and 2, as WallpaperColors' HINT_SUPPORTS_DARK_TEXT / _THEME), from a scan of
 * the image scaled to at most 112x112 pixels.
 */
public final class PaletteScan {
    private static final int MAX_AREA = 112 * 112;
    private static final int MAX_COLORS = 3;
    private static final float BRIGHT_MEAN_LUMINANCE = 0.75f;
    private static final float DARK_MEAN_LUMINANCE = 0.3f;
    private static final float MAX_DARK_AREA = 0.05f;
    private static final double DARK_PIXEL_CONTRAST = 6.0;

    public final ArrayList<Integer> colors;
    public final int hints;

    public PaletteScan(ArrayList<Integer> colors, int hints) {
        this.colors = colors;
        this.hints = hints;
    }

    /** The size to scan an image of this size at: scaled down, keeping its shape, to at most 112x112 pixels of area. */
    public static Size scaledSize(int width, int height) {
        double scale = 1.0;
        int area = width * height;
        if (area > MAX_AREA) {
            scale = Math.sqrt(MAX_AREA / (double) area);
        }
        int newWidth = Math.max(1, (int) (width * scale));
        int newHeight = Math.max(1, (int) (height * scale));
        return new Size(newWidth, newHeight);
    }

    /**
     * Scans the bitmap: colors bucketed at 4 bits a channel, each bucket's mean color, by population; plus the hints. Null
     * when no pixel has a color.
     */
    public static PaletteScan fromBitmap(Bitmap bitmap) {
        Bitmap source = bitmap;
        if (bitmap.getWidth() * bitmap.getHeight() > MAX_AREA) {
            Size size = scaledSize(bitmap.getWidth(), bitmap.getHeight());
            source = Bitmap.createScaledBitmap(bitmap, size.getWidth(), size.getHeight(), true);
        }
        int[] pixels = new int[source.getWidth() * source.getHeight()];
        source.getPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
        if (source != bitmap) {
            source.recycle();
        }

        int[] counts = new int[4096];
        long[] red = new long[4096];
        long[] green = new long[4096];
        long[] blue = new long[4096];
        float[] hsl = new float[3];
        double totalLuminance = 0;
        int darkPixels = 0;
        for (int pixel : pixels) {
            int r = Color.red(pixel);
            int g = Color.green(pixel);
            int b = Color.blue(pixel);
            int opaque = Color.rgb(r, g, b);
            ColorUtils.colorToHSL(opaque, hsl);
            totalLuminance += hsl[2];
            if (Color.alpha(pixel) != 0 && ColorUtils.calculateContrast(opaque, Color.BLACK) <= DARK_PIXEL_CONTRAST) {
                darkPixels++;
            }
            if (Color.alpha(pixel) == 0) {
                continue;
            }
            int bucket = ((r >> 4) << 8) | ((g >> 4) << 4) | (b >> 4);
            counts[bucket]++;
            red[bucket] += r;
            green[bucket] += g;
            blue[bucket] += b;
        }

        Integer[] buckets = new Integer[4096];
        for (int i = 0; i < buckets.length; i++) {
            buckets[i] = i;
        }
        Arrays.sort(buckets, (x, y) -> Integer.compare(counts[y], counts[x]));
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < buckets.length && colors.size() < MAX_COLORS; i++) {
            int bucket = buckets[i];
            int count = counts[bucket];
            if (count == 0) {
                break;
            }
            colors.add(Color.rgb((int) (red[bucket] / count), (int) (green[bucket] / count), (int) (blue[bucket] / count)));
        }

        if (colors.isEmpty()) {
            // An empty or fully transparent image has no color: PaletteTask then finds no theme.
            return null;
        }
        int hints = 0;
        double meanLuminance = totalLuminance / pixels.length;
        if (meanLuminance > BRIGHT_MEAN_LUMINANCE && darkPixels <= (int) (pixels.length * MAX_DARK_AREA)) {
            hints |= 1;
        }
        if (meanLuminance < DARK_MEAN_LUMINANCE) {
            hints |= 2;
        }
        return new PaletteScan(colors, hints);
    }
}
