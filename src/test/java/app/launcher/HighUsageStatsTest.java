/*
 * Stores a usage count under the v2 key in a private preferences file, wraps those preferences in
 * an UploadState whose other arguments are null, and checks that HighUsageStats counts as high
 * usage only strictly above 3200.
 */
package app.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighUsageStatsTest {
    private HighUsageStats statsFor(int count) {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("high_usage_test", Context.MODE_PRIVATE);
        // commit writes synchronously, so the count is present before UploadState reads the
        // preferences.
        prefs.edit().putInt("dralalio.launcher.key.HIGH_USAGE_COUNT_v2", count).commit();
        UploadState state = new UploadState(context, prefs, null, null, null, null, null, null, null, null, null, null);
        return new HighUsageStats(state);
    }

    @Test
    public void highUsageNeedsACountAbove3200AndLowUsageHasNoBucket() {
        // 3200 itself is not high usage, and a low-usage stats object gives a null bucket even for
        // a null argument; 3201 is already high usage.
        HighUsageStats atThreshold = statsFor(3200);
        assertFalse(atThreshold.isHighUsage);
        assertNull(atThreshold.bucketFor(null));
        assertTrue(statsFor(3201).isHighUsage);
    }
}
