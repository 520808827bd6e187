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
}
