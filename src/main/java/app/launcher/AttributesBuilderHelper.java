package app.launcher;

import android.os.VibrationAttributes;

/**
 * Sets up vibration attributes for touch feedback (usage USAGE_TOUCH) and returns the builder.
 */
public final class AttributesBuilderHelper {
    private AttributesBuilderHelper() {
    }

    public static VibrationAttributes.Builder configure(VibrationAttributes.Builder builder) {
        return builder.setUsage(VibrationAttributes.USAGE_TOUCH);
    }
}
