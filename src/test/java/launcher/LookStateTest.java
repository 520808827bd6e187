/*
 * Checks LookState's wallpaper-color and home-theme handling in isolation: look() builds it on a
 * scope whose job is already cancelled, with an empty app repository and a private preference
 * file, so only the constructor's direct work and the calls each test makes reach the preferences.
 * Tests then compare the stored keys under the launcher key prefix with LookState's own fields.
 */
package launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperColors;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import app.launcher.AppRepositoryImpl;
import app.launcher.BroadcastDispatcher;
import app.launcher.PreferenceContext;
import dralalio.launcher.R;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LookStateTest {
    /**
     * Prefix of every preference key LookState writes, joined to names such as
     * WALLPAPER_PRIMARY_COLOR.
     */
    private static final String KEY = "dralalio.launcher.key.";
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("look-test", Context.MODE_PRIVATE);

    // A cancelled scope: the constructor's own launches (observer, first refresh) never run.
    private LookState look() {
        CompletableJob job = JobKt.Job(null);
        job.cancel((java.util.concurrent.CancellationException) null);
        // Repository from two empty list flows, a false flag and a shared flow with no replay and
        // no buffer whose emitters suspend.
        AppRepositoryImpl repository = new AppRepositoryImpl(StateFlowKt.MutableStateFlow(List.of()),
                StateFlowKt.MutableStateFlow(List.of()), StateFlowKt.MutableStateFlow(false),
                SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND));
        return new LookState(CoroutineScopeKt.CoroutineScope(job), context, prefs, repository,
                new PreferenceContext(context, prefs), new BroadcastDispatcher(), new IconPackFactoryImpl());
    }

    @Test
    public void startRebuildsAndSavesTheSchemeWhenOnlyThePrimaryWasStored() {
        // Only the primary color is stored, so the remaining scheme colors must be derived and
        // saved by the constructor itself.
        prefs.edit().putInt(KEY + "WALLPAPER_PRIMARY_COLOR", 0xFF1E88E5).commit();
        LookState look = look();
        int titleText = prefs.getInt(KEY + "WALLPAPER_PRIMARY_TITLE_TEXT_COLOR", 0);
        // A non-zero saved title color shows it was written; matching the field shows the scheme
        // in memory and the saved one agree.
        assertNotEquals(0, titleText);
        assertEquals(titleText, look.getWallpaperColors().primaryTitleTextColor);
    }

    @Test
    public void applyWallpaperColorsStoresTheDarkTextHintAndFollowsIt() throws Exception {
        LookState look = look();
        // A primary color, no secondary or tertiary, and the hint that dark text suits the
        // wallpaper.
        WallpaperColors colors = new WallpaperColors(Color.valueOf(0xFF1E88E5), null, null,
                WallpaperColors.HINT_SUPPORTS_DARK_TEXT);
        // runBlocking runs the suspend function from Java by handing its continuation to
        // applyWallpaperColors.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> look.applyWallpaperColors(true, true, colors, continuation));
        assertTrue(prefs.getBoolean(KEY + "WALLPAPER_DARK_TEXT", false));
        assertTrue(look.darkText);
        assertNotEquals(0, prefs.getInt(KEY + "WALLPAPER_PRIMARY_COLOR", 0));
    }

    @Test
    public void darkTextModeTwoForcesTheDarkTextHomeTheme() {
        LookState look = look();
        // Mode 2 selects the dark-text home theme whatever the wallpaper hint says.
        look.setDarkTextMode(2);
        assertEquals(R.style.BaseHomeTheme_Extras_Colors_DarkText, look.getHomeThemeRes());
    }
}
