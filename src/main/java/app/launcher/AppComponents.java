package app.launcher;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/**
 * A struct for dependencies.
 */
public final class AppComponents {
    public final IconModel preferences;
    public final CoroutineScope databaseSnapshotManager;
    public final Context taskManager;
    public final FileStore appWidgetIdsHelper;
    public final ProBadgeTracker dataLossTracker;
    public final KeyHandler keyBackupTracker;
    public final ConstantsHolder keysManager;
    public final AppRepository appListSynchronizer;
    public final EventDispatcher cloudManager;
    public final OnboardingManager stickerFactory;
    public final ComponentFactory channelManager;
    public final ValueHolder2 autoArchivesHelper;

    public AppComponents(IconModel iconModel, CoroutineScope databaseSnapshotManager, Context taskManager, FileStore appWidgetIdsHelper, ProBadgeTracker dataLossTracker, KeyHandler keyBackupTracker, ConstantsHolder keysManager, AppRepository appListSynchronizer, EventDispatcher cloudManager, OnboardingManager stickerFactory, ComponentFactory channelManager, ValueHolder2 autoArchivesHelper) {
        this.preferences = iconModel;
        this.databaseSnapshotManager = databaseSnapshotManager;
        this.taskManager = taskManager;
        this.appWidgetIdsHelper = appWidgetIdsHelper;
        this.dataLossTracker = dataLossTracker;
        this.keyBackupTracker = keyBackupTracker;
        this.keysManager = keysManager;
        this.appListSynchronizer = appListSynchronizer;
        this.cloudManager = cloudManager;
        this.stickerFactory = stickerFactory;
        this.channelManager = channelManager;
        this.autoArchivesHelper = autoArchivesHelper;
    }

    /** ComponentFactory2's parts that the fields above don't hold; null when built from the twelve parts. */
    public ColorStore colorStore;
    public WeatherSettings weatherSettings;
    public ErrorHandler errorHandler;
    public ThemeProvider themeProvider;

    /**
     * ComponentFactory2's form, of nine parts: the shared ones (scope, Pro badge tracker, app
     * repository, constants, key handler) go to their fields, the other four to theirs; the parts
     * this form doesn't carry stay null.
     */
    public AppComponents(ColorStore colorStore, CoroutineScope scope, ProBadgeTracker dataLossTracker, AppRepository appListSynchronizer, ConstantsHolder keysManager, WeatherSettings weatherSettings, ErrorHandler errorHandler, ThemeProvider themeProvider, KeyHandler keyBackupTracker) {
        this(null, scope, null, null, dataLossTracker, keyBackupTracker, keysManager, appListSynchronizer, null, null, null, null);
        this.colorStore = colorStore;
        this.weatherSettings = weatherSettings;
        this.errorHandler = errorHandler;
        this.themeProvider = themeProvider;
    }
}
