package app.launcher;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the system vibration settings ("vibrate_on", "haptic_feedback_enabled") and reads them
 * again into the manager's {@code vibrateEnabled} on every change.
 */
public final class VibrationSettingsObserver extends ContentObserver {
    public final HapticFeedbackManager manager;
    public final ContentResolver contentResolver;

    public VibrationSettingsObserver(HapticFeedbackManager manager, ContentResolver contentResolver, Handler handler) {
        super(handler);
        this.manager = manager;
        this.contentResolver = contentResolver;
    }

    @Override
    public void onChange(boolean selfChange) {
        manager.vibrateEnabled = HapticFeedbackManager.readVibrateSetting(contentResolver);
    }
}
