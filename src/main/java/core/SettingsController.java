package core;

import android.view.View;
import android.view.ViewGroup;
import app.launcher.OnboardingCallbacks;
import app.launcher.SettingsListener;

/**
 * The controller of one settings screen in SettingsActivity (built by the screen's
 * IconCacheEntry.createController): the screen's state, the listener told when the next screen
 * model is ready (the activity) and the content view it shows; dispose takes that view out.
 */
public class SettingsController {
    /** The shown screen's icon cache entry and the screen model back returns to (null at the top). */
    public static final class State {
        public final Object iconCache;
        public final Object screenModel;

        public State(Object iconCache, Object screenModel) {
            this.iconCache = iconCache;
            this.screenModel = screenModel;
        }
    }

    public final State state;
    public final SettingsListener listener;
    public final View contentView;

    public SettingsController(SettingsListener listener, OnboardingCallbacks screen, OnboardingCallbacks parentScreen, View contentView) {
        this.state = new State(screen.iconCache, parentScreen);
        this.listener = listener;
        this.contentView = contentView;
    }

    /** Removes the content view from the activity's root view. */
    public void dispose() {
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
    }
}
