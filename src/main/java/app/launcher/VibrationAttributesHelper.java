package app.launcher;

import android.os.VibrationAttributes;

/**
 * R8's outline of the API 33 VibrationAttributes calls: {@link #prepare()} is the marker it leaves
 * before them (no work), {@link #newBuilder()} a new builder.
 */
public final class VibrationAttributesHelper {
    private VibrationAttributesHelper() {
    }

    public static void prepare() {
    }

    public static VibrationAttributes.Builder newBuilder() {
        return new VibrationAttributes.Builder();
    }
}
