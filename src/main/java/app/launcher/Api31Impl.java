package app.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

/**
 * Calls that exist from Android 12 (API 31) on; callers check the level first.
 */
public final class Api31Impl {
    private Api31Impl() {
    }

    public static EdgeEffect newEdgeEffect(Context context, AttributeSet attrs) {
        return new EdgeEffect(context, attrs);
    }
}
