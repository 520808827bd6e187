package app.launcher;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

/**
 * Static setup run once when the class is first loaded.
 */
public abstract class MainHandlerInitializer {
    public static final int NONE;

    static {
        NONE = 0;
        LinearInterpolator linearInterpolator = AnimationConstants.linearInterpolator;
        // the handler is created on the main looper but not kept
        new Handler(Looper.getMainLooper(), new MainCallback());
    }
}
