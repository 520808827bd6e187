package app.launcher;

import android.view.View;

import java.util.HashMap;

/**
 * Per-view cache of named float values (KeyframeTrack keeps each view's cycle phase here, so a
 * restarted track resumes from the phase the view last had).
 */
public final class WrappedDelegate {
    // view -> (attribute name -> values)
    public final HashMap map = new HashMap();

    /**
     * The first value stored for {@code name} on {@code view}, or NaN when none is stored.
     */
    public float getFloatValue(View view, String name) {
        HashMap viewValues = (HashMap) map.get(view);
        if (viewValues == null) {
            return Float.NaN;
        }
        float[] values = (float[]) viewValues.get(name);
        if (values == null || values.length == 0) {
            return Float.NaN;
        }
        return values[0];
    }
}
