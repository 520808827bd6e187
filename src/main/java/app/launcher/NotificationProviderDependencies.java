/*
 * Holds the three inputs the provider is built from as final fields set once in the constructor;
 * iconProvider is typed Object, so no type is enforced on it here.
 */
package app.launcher;

import android.content.SharedPreferences;

/**
 * What the home screen's NotificationHsiProvider is built from.
 */
public final class NotificationProviderDependencies {
    public final AppRepository appRepository;
    public final SharedPreferences preferences;
    public final Object iconProvider;

    public NotificationProviderDependencies(AppRepository appRepository, SharedPreferences preferences,
            Object iconProvider) {
        this.appRepository = appRepository;
        this.preferences = preferences;
        this.iconProvider = iconProvider;
    }
}
