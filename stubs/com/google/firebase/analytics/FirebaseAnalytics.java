package com.google.firebase.analytics;

import android.content.Context;

import app.launcher.AnalyticsCore;
import app.launcher.AnalyticsLogger;
import app.launcher.AppHandle;

/**
 * Stand-in for Firebase Analytics' entry point, which no registry serves: one instance per
 * process over the measurement queue ({@link AnalyticsCore}), whose tasks hand events, consent
 * and resets to the in-memory {@link AnalyticsLogger}. Nothing is sent.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The measurement queue the app's calls are enqueued on. */
    public final AnalyticsCore analytics;

    private FirebaseAnalytics(AnalyticsCore analytics) {
        this.analytics = analytics;
    }

    /** The process's instance; the first call also initializes the Firebase app with the context. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            AppHandle.initialize(context);
            instance = new FirebaseAnalytics(new AnalyticsCore(new AnalyticsLogger()));
        }
        return instance;
    }
}
