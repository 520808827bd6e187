/*
 * Writes both system settings through Robolectric's content resolver and checks that
 * readVibrateSetting follows vibrate_on whatever haptic_feedback_enabled holds.
 */
package app.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HapticFeedbackManagerTest {
    @Test
    public void vibrateOnDecidesBeforeTheHapticSetting() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Each case sets both keys to opposite values, so vibrate_on on with haptics off must give
        // true, and vibrate_on off with haptics on must give false.
        Settings.System.putInt(resolver, "haptic_feedback_enabled", 0);
        Settings.System.putInt(resolver, "vibrate_on", 1);
        assertTrue(HapticFeedbackManager.readVibrateSetting(resolver));
        Settings.System.putInt(resolver, "vibrate_on", 0);
        Settings.System.putInt(resolver, "haptic_feedback_enabled", 1);
        assertFalse(HapticFeedbackManager.readVibrateSetting(resolver));
    }
}
