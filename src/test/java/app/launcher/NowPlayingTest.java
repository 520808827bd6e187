/*
 * Checks home's now-playing item against media sessions. playing() registers a playing controller
 * with the session manager's shadow. A NotificationListener service is created and connected by
 * hand, and each test idles the main looper before reading home's item store. nowPlaying finds the
 * item in the store, and shownTile lays the list out to reach the view holder bound to it.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTransportControls;

@RunWith(RobolectricTestRunner.class)
public class NowPlayingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs around every test, so device state from one test never reaches the next.
     */
    @Before
    @After
    public void reset() throws Exception {
        TestDevice.reset();
    }

    /** A player's session that starts playing shows in home's now-playing item; when the player ends it, the item goes. */
    @Test
    public void aPlayingSessionShowsInTheNowPlayingItemOnHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        // The service is only built, not bound, so the test calls onListenerConnected itself.
        listener.onListenerConnected();

        MediaController player = playing("com.example.music");
        shadowOf(Looper.getMainLooper()).idle();
        // The item must hold the very controller that was registered.
        assertSame(player, nowPlaying(home).controller);
        assertEquals("Blue in Green", shownTile(home).titleView.getText().toString());

        // Fires the controller's session-destroyed callback, as a player ending its session would.
        shadowOf(player).executeOnSessionDestroyed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nowPlaying(home));
    }

    /** A tap on the now-playing item's skip-next button skips the player to its next track. */
    @Test
    public void theSkipNextButtonSkipsThePlayersTrack() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();

        MediaController player = playing("com.example.music");
        shadowOf(Looper.getMainLooper()).idle();
        shownTile(home).view.findViewById(R.id.action_skip_next).performClick();
        // The transport controls' shadow records the last action sent through them.
        ShadowTransportControls controls = Shadow.extract(player.getTransportControls());
        assertEquals(PlaybackState.ACTION_SKIP_TO_NEXT, controls.getLastPerformedAction());
    }

    /** With the player item turned off in the settings, a playing session shows nothing on home. */
    @Test
    public void withThePlayerTurnedOffNothingShows() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((android.content.SharedPreferences) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(android.content.SharedPreferences.class), null))
                .edit().putBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", false).commit();
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();

        playing("com.example.music");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nowPlaying(home));
    }

    /** A player app's session, playing, as the device's session manager lists it to the notification listener. */
    private MediaController playing(String packageName) {
        // A real session token gives the controller its identity; the shadow then supplies
        // package, title and playing state.
        MediaController player = new MediaController(app, new MediaSession(app, "player").getSessionToken());
        shadowOf(player).setPackageName(packageName);
        shadowOf(player).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Blue in Green").build());
        shadowOf(player).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1f).build());
        // Added to the session manager's shadow, so anything asking it for active sessions gets
        // this player.
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(player);
        return player;
    }

    /** The laid-out now-playing item's tile. */
    private static NowPlayingViewHolder shownTile(HomeActivity home) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Measured and laid out at a fixed 480 by 800, so the list creates and binds view holders;
        // before layout it has none to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Looks up the position of the same item nowPlaying returns, so the holder belongs to that
        // item.
        int position = home.screenController.itemStore.getItems().indexOf(nowPlaying(home));
        return (NowPlayingViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** Home's now-playing item, or null when it shows none. */
    private static MediaPlayerHsi nowPlaying(HomeActivity home) {
        // Returns the first MediaPlayerHsi in the store; any later one is ignored.
        for (LayoutItem item : home.screenController.itemStore.getItems()) {
            if (item instanceof MediaPlayerHsi) {
                return (MediaPlayerHsi) item;
            }
        }
        return null;
    }
}
