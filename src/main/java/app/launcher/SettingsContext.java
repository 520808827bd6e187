package app.launcher;

import android.content.Context;

/**
 * The settings links page's parts that its rows' LinkClickListener uses: the context, the analytics the taps are logged
 * to, the app rater, the registry's three stores (TrioHolder) the credits action is built from, and the queue that
 * runs it. No file creates the page yet.
 */
public final class SettingsContext {
    public final Context context;
    public final ProStore analyticsId;
    public final AppRater reviewManager;
    public final TrioHolder holder;
    public final PreferenceQueue queue;

    public SettingsContext(Context context, ProStore analyticsId, AppRater reviewManager, TrioHolder holder, PreferenceQueue queue) {
        this.context = context;
        this.analyticsId = analyticsId;
        this.reviewManager = reviewManager;
        this.holder = holder;
        this.queue = queue;
    }
}
