/*
 * An immutable holder: the constructor stores each of its ten dependencies in a public final field
 * and does nothing else. Some field names don't match their types (timeFormatter holds a
 * ColorStore, keyProvider an Analytics, listeners a NotificationDao), so go by the type when
 * wiring.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the notification listener hands a new batcher (launcher.DeferredSource): its dependencies, a registry single
 * built by LockScreenComponentFactory.
 */
public final class BatchingSettings {
    public final SharedPreferences preferences;
    public final CoroutineScopeHolder scope;
    public final AnalyticsSettings host;
    public final Analytics keyProvider;
    public final ColorStore timeFormatter;
    public final NotificationDao listeners;
    public final EventDispatcher eventBus;
    public final NotificationRepository repository;
    public final Context context;
    public final BatchOptions options;

    /**
     * No argument is checked for null. Each is stored exactly as given, so a null dependency
     * surfaces only when a reader uses that field.
     */
    public BatchingSettings(SharedPreferences preferences, CoroutineScopeHolder scope, AnalyticsSettings host, Analytics keyProvider,
            ColorStore timeFormatter, NotificationDao listeners, EventDispatcher eventBus, NotificationRepository repository,
            Context context, BatchOptions options) {
        this.preferences = preferences;
        this.scope = scope;
        this.host = host;
        this.keyProvider = keyProvider;
        this.timeFormatter = timeFormatter;
        this.listeners = listeners;
        this.eventBus = eventBus;
        this.repository = repository;
        this.context = context;
        this.options = options;
    }
}
