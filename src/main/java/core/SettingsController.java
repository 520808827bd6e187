package core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import app.launcher.OnboardingCallbacks;
import app.launcher.SettingsListener;
import dralalio.launcher.settings.SettingsActivity;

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

    /**
     * The controller of {@code screen} at the top of the activity (no screen for back to return to): its content view is
     * a scrolling column added to the activity's root view, holding the screen's entries that are views.
     */
    public SettingsController(SettingsActivity activity, OnboardingCallbacks screen) {
        this(activity, screen, null, createContentView(activity, screen));
    }

    private static View createContentView(SettingsActivity activity, OnboardingCallbacks screen) {
        ScrollView content = new ScrollView(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        if (screen.builder instanceof app.launcher.PrefBuilder) {
            for (Object entry : ((app.launcher.PrefBuilder) screen.builder).items) {
                if (entry instanceof View) {
                    column.addView((View) entry);
                }
            }
        }
        content.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.getRootView().addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return content;
    }

    /** Removes the content view from the activity's root view. */
    public void dispose() {
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
    }
}
