/*
 * Exercises home's clock row under Robolectric. After HomeActivity is set up, the ClockWidget is
 * taken from the Koin root scope. The row's texts are compared with the widget's own formatting,
 * before and after a time zone broadcast. A second test long-presses the clock and checks the
 * screen holder's state. clockRow idles the main looper and lays the RecyclerView out by hand, so
 * the clock item's view holder exists to be read.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClockTest {

    /**
     * Runs before and after each test, so each one builds its activity against a fresh registry.
     */
    @Before
    @After
    public void closeRegistry() throws Exception {
        TestDevice.reset();
    }

    /** Home's clock row shows the clock's formatted time and date, and the new time after a tick (a time zone change). */
    @Test
    public void theClockRowShowsTheTimeAndTicks() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ClockWidget clock = (ClockWidget) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(ClockWidget.class), null);
        View row = clockRow(activity);
        String shown = ((TextView) row.findViewById(R.id.clock)).getText().toString();
        assertEquals(clock.formatTime().toString(), shown);
        // The date text must equal the widget's date pattern applied to its calendar.
        assertEquals(DateFormat.format(clock.datePattern, clock.calendar).toString(),
                ((TextView) row.findViewById(R.id.date)).getText().toString());

        // The home screen's start started the clock; the time zone changes: the row shows the time there.
        String zone = TimeZone.getDefault().getRawOffset() == 20700000 ? "America/St_Johns" : "Asia/Kathmandu";
        // The zone is chosen by the raw offset check so that it differs from the default zone,
        // which makes the shown time change; clockRow idles the main looper, which delivers the
        // broadcast before the row is read.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", zone));
        String ticked = ((TextView) clockRow(activity).findViewById(R.id.clock)).getText().toString();
        // The clock's calendar takes the zone named in the broadcast's "time-zone" extra.
        assertEquals(zone, clock.calendar.getTimeZone().getID());
        assertEquals(clock.timeText.toString(), ticked);
        assertNotEquals(shown, ticked);
    }

    /** A long press on home's clock collapses the home screen's holder (the registry's HolderProvider) and is taken. */
    @Test
    public void aLongPressOnTheClockCollapsesTheScreensHolder() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(clockRow(activity).findViewById(R.id.clock).performLongClick());
        HolderProvider holders = (HolderProvider) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(HolderProvider.class), null);
        // The holder is cast to SelectionModel.State; enabled being false after the long press
        // marks the collapse.
        assertFalse(((SelectionModel.State) holders.getHolder(activity.screenController)).enabled);
    }

    /** The home list laid out, and its clock item's row. */
    private static View clockRow(HomeActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the item store settle before its items are scanned for the first
        // ClockFeedItem.
        List<LayoutItem> items = activity.screenController.itemStore.getItems();
        int position = 0;
        while (!(items.get(position) instanceof ClockFeedItem)) {
            position++;
        }
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measuring at exactly 480 by 800 and laying out gives the list a size, so it binds
        // holders and the clock's position has a view holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
