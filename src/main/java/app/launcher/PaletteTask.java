/*
 * Coroutine body that derives a color theme from the current wallpaper. It first tries platform
 * WallpaperColors when the flag allows. Failing that, it extracts a palette from a wallpaper
 * image, which can be the static drawable, artwork read from a content provider for one live
 * wallpaper package, or another live wallpaper's thumbnail. When accent colors are enabled, it can
 * swap the seed's primary for a system accent shade. It then builds a tonal scheme and returns it
 * as a ThemeOutput with two hint flags. Any stage that yields nothing makes the whole task return
 * null.
 */
package app.launcher;

import android.app.WallpaperColors;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Size;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PaletteTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WallpaperPalette source;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh task through create and runs its body with Unit, so invocations
        // share only source.
        return ((PaletteTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WallpaperColorsData seed = null;
        Drawable drawable;
        CoroutineUtils.throwOnFailure(obj);
        WallpaperPalette wallpaperContext = source;
        // Colors already held by source are preferred; the manager is asked only when they are
        // null.
        WallpaperColors wallpaperColors = wallpaperContext.getColors();
        WallpaperManager wallpaperManager = wallpaperContext.getWallpaperManager();
        if (FeatureFlags.useWallpaperColors) {
            try {
                if (wallpaperColors == null) {
                    wallpaperColors = WallpaperHelper.getWallpaperColors(wallpaperManager);
                }
                if (wallpaperColors != null) {
                    int primaryArgb = wallpaperColors.getPrimaryColor().toArgb();
                    Color secondaryColor = wallpaperColors.getSecondaryColor();
                    Integer secondaryArgb = secondaryColor != null ? Integer.valueOf(secondaryColor.toArgb()) : null;
                    Color tertiaryColor = wallpaperColors.getTertiaryColor();
                    Integer tertiaryArgb = tertiaryColor != null ? Integer.valueOf(tertiaryColor.toArgb()) : null;
                    int colorHints2;
                    try {
                        colorHints2 = wallpaperColors.getColorHints();
                    } catch (Exception e3) {
                        BaseCodec.report(e3, "getColorHints not available");
                        colorHints2 = 0;
                    }
                    seed = new WallpaperColorsData(primaryArgb, secondaryArgb, tertiaryArgb, colorHints2);
                }
            } catch (SecurityException e2) {
                ErrorLogger.log(e2);
            }
        }
        if (seed == null) {
            // No platform colors available: derive them from the wallpaper image instead
            WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
            if (wallpaperInfo == null) {
                drawable = null;
                // With useWallpaperColors on, a static wallpaper gets no drawable here, so a run
                // that found no platform colors ends by returning null.
                if (!FeatureFlags.useWallpaperColors) {
                    try {
                        drawable = wallpaperManager.getDrawable();
                    } catch (Exception e) {
                    }
                }
            } else if (StringUtils.areEqual(wallpaperInfo.getPackageName(), "net.nurik.roman.muzei")) {
                drawable = null;
                Context context = wallpaperContext.getContext();
                try {
                    Uri artworkUri = MuzeiArtworkContract.CONTENT_URI;
                    // The content read blocks, so a call on the main thread throws; the catch
                    // below swallows it and leaves drawable null.
                    if (StringUtils.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        throw new IllegalStateException("getCurrentArtworkBitmap cannot be called on the main thread");
                    }
                    Bitmap artworkBitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(artworkUri));
                    if (artworkBitmap != null) {
                        drawable = new BitmapDrawable((Resources) null, artworkBitmap);
                    }
                } catch (Throwable th) {
                }
            } else {
                // loadThumbnail may return null, which leads to the null return below.
                drawable = wallpaperInfo.loadThumbnail(wallpaperContext.getContext().getPackageManager());
            }
            PaletteScan extractPalette = null;
            if (drawable != null) {
                if (drawable instanceof BitmapDrawable) {
                    // Recycled bitmaps are skipped and extraction errors are swallowed, both
                    // leaving extractPalette null.
                    if (!((BitmapDrawable) drawable).getBitmap().isRecycled()) {
                        try {
                            extractPalette = PaletteScan.fromBitmap(((BitmapDrawable) drawable).getBitmap());
                        } catch (Exception e) {
                        }
                    }
                } else {
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    int intrinsicHeight = drawable.getIntrinsicHeight();
                    // Drawables without an intrinsic size are rendered at a fixed fallback size
                    if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
                        // Drawables reporting no intrinsic size, for example -1 by -1, are drawn
                        // at 112 by 112 before PaletteScan scales them.
                        intrinsicWidth = 112;
                        intrinsicHeight = 112;
                    }
                    Size size = PaletteScan.scaledSize(intrinsicWidth, intrinsicHeight);
                    // This scratch bitmap is local and recycled right after the scan; exceptions
                    // on this path are not caught.
                    Bitmap bitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    drawable.draw(canvas);
                    extractPalette = PaletteScan.fromBitmap(bitmap);
                    bitmap.recycle();
                }
            }
            if (extractPalette != null) {
                ArrayList list = extractPalette.colors;
                // colors must hold at least one entry here; for example, a two-color list gives
                // primary and secondary and a null tertiary.
                int intValue = ((Integer) list.get(0)).intValue();
                seed = new WallpaperColorsData(intValue, list.size() < 2 ? null : (Integer) list.get(1), list.size() < 3 ? null : (Integer) list.get(2), extractPalette.hints);
            }
            if (seed == null) {
                return null;
            }
        }
        int primaryArgb;
        if (FeatureFlags.useAccentColors) {
            // Tries accent1 shades 100 to 900 first, then accent3 shades, and falls back to
            // seed.primary when neither yields a color.
            Integer pickPaletteColor = wallpaperContext.pickPaletteColor(seed, new int[]{android.R.color.system_accent1_100, android.R.color.system_accent1_200, android.R.color.system_accent1_300, android.R.color.system_accent1_400, android.R.color.system_accent1_500, android.R.color.system_accent1_600, android.R.color.system_accent1_700, android.R.color.system_accent1_800, android.R.color.system_accent1_900});
            if (pickPaletteColor != null) {
                primaryArgb = pickPaletteColor;
            } else {
                Integer pickPaletteColor2 = wallpaperContext.pickPaletteColor(seed, new int[]{android.R.color.system_accent3_100, android.R.color.system_accent3_200, android.R.color.system_accent3_300, android.R.color.system_accent3_400, android.R.color.system_accent3_500, android.R.color.system_accent3_600, android.R.color.system_accent3_700, android.R.color.system_accent3_800, android.R.color.system_accent3_900});
                primaryArgb = pickPaletteColor2 != null ? pickPaletteColor2 : seed.primary;
            }
        } else {
            primaryArgb = seed.primary;
        }
        // A primary of 0, transparent black, counts as no color and ends the task with null.
        if (primaryArgb == 0) {
            return null;
        }
        // Forces the color opaque, for example 0x80336699 becomes 0xFF336699, before the scheme is
        // built from it.
        int alpha = ColorUtils.setAlphaComponent(primaryArgb, 255);
        int colorHints = seed.colorHints;
        ColorAttrs.Companion.getClass();
        ColorAttrs createScheme = TonalPaletteFactory.createScheme(alpha, colorHints);
        if (createScheme == null) {
            return null;
        }
        // Bits 0 and 1 of the hints become the two flags; on the platform path these are
        // WallpaperColors.HINT_SUPPORTS_DARK_TEXT (1) and HINT_SUPPORTS_DARK_THEME (2), so hints 3
        // give true and true, and hints 2 give false and true.
        return new ThemeOutput(createScheme, (colorHints & 1) == 1, (colorHints & 2) == 2);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps only source; the CoroutineScope argument is not stored.
        return new PaletteTask(source, continuation);
    }

    public PaletteTask(WallpaperPalette wallpaperContext, Continuation continuation) {
        super(2, continuation);
        this.source = wallpaperContext;
    }
}
