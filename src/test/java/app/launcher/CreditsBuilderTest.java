/*
 * Builds the credits list end to end. A HomeActivity is set up so that the root scope can supply a
 * DeviceProfile, and two credit lists are stored as JSON string arrays in a SharedPreferences
 * file. CreditsBuilder is then run to completion, and its items are flattened into header titles
 * and row texts. Each row's background colour is collected separately, and the results are
 * compared with the expected order and with the first four BACKGROUNDS entries.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;

import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreditsBuilderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Annotated with both Before and After, so TestDevice.reset brackets every test on both sides.
     */
    @Before
    @After
    public void closeRegistry() throws Exception {
        TestDevice.reset();
    }

    /**
     * The credits list from the stored lists ("name;emoji"): the title, each role with rows (an absent role adds
     * none), special thanks ending with the reader, then the footer; each row takes the next colour set.
     */
    @Test
    public void theCreditsListTheStoredRolesAndEndsWithTheReader() throws Exception {
        // The activity is set up first because the DeviceProfile lookup below reads
        // NetworkKt.koinInstance, which this test never fills itself.
        Robolectric.buildActivity(HomeActivity.class).setup();
        SharedPreferences prefs = app.getSharedPreferences("credits", 0);
        // commit writes synchronously, so both lists are stored before the presenter and builder
        // read them.
        prefs.edit().putString("credits_team_members", "[\"Ann;\\ud83d\\ude42\"]")
                .putString("credits_special_thanks", "[\"Bo;\\u2b50\"]").commit();
        CreditsPresenter presenter = new CreditsPresenter(app, new PreferenceStore(prefs),
                (DeviceProfile) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(DeviceProfile.class), null),
                new ColorDrawable(0), new FooterFactory(app));
        // runBlocking runs the builder's suspend body on this thread until it finishes and returns
        // its result, here a list of items.
        List<?> items = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CreditsBuilder(presenter, null));

        List<String> rows = new ArrayList<>();
        List<Integer> colours = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof HeaderItem) {
                rows.add(((HeaderItem) item).title.toString());
            } else if (item instanceof FooterFactory.CreditRow) {
                rows.add(((FooterFactory.CreditRow) item).text.toString());
                colours.add(((FooterFactory.CreditRow) item).colors.backgroundColor);
            }
        }
        assertEquals(List.of("Credits", "Team", "\ud83d\ude42  Ann", "Special thanks", "\u2b50  Bo", "\u2728  You",
                "\ud83c\udde9\ud83c\uddea  Made in Germany"), rows);
        // Four rows yield four colours, each row taking the BACKGROUNDS entry at its own index, 0
        // through 3, including the reader's and the footer's rows.
        assertEquals(List.of(ContextFactory.BACKGROUNDS[0], ContextFactory.BACKGROUNDS[1], ContextFactory.BACKGROUNDS[2],
                ContextFactory.BACKGROUNDS[3]), colours);
    }
}
