/*
 * Checks how ThemeOutput.fromPalette and WallpaperPalette.saveSettings turn a WallpaperColors
 * value into a theme. The colour hints decide the dark-text and dark-background flags, and a fully
 * transparent primary gives no theme. For an unchanged wallpaper, saveSettings returns null unless
 * the palette is forced or the system wallpaper has been replaced. Every palette here is handed
 * the same SharedPreferences file.
 */
package app.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPaletteTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One file for every palette the test builds, so a save within a test meets what the earlier
     * saves in it wrote.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("palette-test", Context.MODE_PRIVATE);

    /**
     * Builds a palette from one primary colour, with no secondary or tertiary, and the given hint
     * bits; force goes straight to the constructor.
     */
    private WallpaperPalette palette(boolean force, int primary, int hints) {
        WallpaperColors colors = new WallpaperColors(Color.valueOf(primary), null, null, hints);
        return new WallpaperPalette(WallpaperManager.getInstance(context), force, colors, prefs, context);
    }

    /**
     * Runs the suspending saveSettings to its end on the test thread and returns its result, which
     * is null when the save was skipped.
     */
    private static ThemeOutput save(WallpaperPalette palette) throws InterruptedException {
        return (ThemeOutput) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> palette.saveSettings(continuation));
    }

    @Test
    public void fromPaletteTakesDarkTextAndDarkThemeFromTheColourHints() {
        ThemeOutput darkText = ThemeOutput.fromPalette(
                palette(true, 0xFF1E88E5, WallpaperColors.HINT_SUPPORTS_DARK_TEXT));
        assertNotNull(darkText.colorPalette);
        assertTrue(darkText.isTextDark);
        assertFalse(darkText.isBackgroundDark);

        ThemeOutput darkTheme = ThemeOutput.fromPalette(
                palette(true, 0xFF1E88E5, WallpaperColors.HINT_SUPPORTS_DARK_THEME));
        assertFalse(darkTheme.isTextDark);
        assertTrue(darkTheme.isBackgroundDark);
    }

    @Test
    public void fromPaletteGivesNoThemeForATransparentPrimary() {
        // Alpha 0 in the primary colour gives null, with no ThemeOutput at all.
        assertNull(ThemeOutput.fromPalette(palette(true, 0x00000000, 0)));
    }

    @Test
    public void saveSettingsSkipsAnUnchangedWallpaperUnlessForcedOrReplaced() throws Exception {
        assertNotNull(save(palette(false, 0xFF1E88E5, 0)));
        // Same colours again and not forced: this save is skipped.
        assertNull(save(palette(false, 0xFF1E88E5, 0)));
        assertNotNull(save(palette(true, 0xFF1E88E5, 0)));
        // Setting a new system wallpaper bitmap counts as a replacement, so the next unforced save
        // with the same colours goes through.
        WallpaperManager.getInstance(context).setBitmap(
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), null, true, WallpaperManager.FLAG_SYSTEM);
        assertNotNull(save(palette(false, 0xFF1E88E5, 0)));
    }
}
