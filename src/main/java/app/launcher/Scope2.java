package app.launcher;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The add-shortcut screen's presenter (ActionLambda 4/5): the scope its jobs run in, the package whose
 * header row is selected, and [refresh], which bumps [refreshes] so the list observing it is rebuilt.
 */
public class Scope2 {
    public final JobCallback scope;
    public PackageKey selectedKey;
    public final MutableStateFlow<Integer> refreshes = StateFlowKt.MutableStateFlow(0);

    public Scope2(JobCallback scope) {
        this(scope, null, null, null, null, null);
    }

    /** With what ShortcutCreationJob pins a clicked preview row through and where it saves it. */
    public Scope2(JobCallback scope, NougatShortcutManager actionMapper, Object settings, FeedStore feedStore,
            ContainerType container, ErrorHandler errorHandler) {
        this.scope = scope;
        this.actionMapper = actionMapper;
        this.settings = settings;
        this.feedStore = feedStore;
        this.container = container;
        this.errorHandler = errorHandler;
    }

    /** The shortcut manager that pins the requested shortcut, the settings handed with the request. */
    public final NougatShortcutManager actionMapper;
    public final Object settings;
    /** The store the pinned shortcut is saved to, the container it goes in, and where failures are reported. */
    public final FeedStore feedStore;
    public final ContainerType container;
    public final ErrorHandler errorHandler;

    public final FeedStore shortcutStore() {
        return this.feedStore;
    }

    public final JobCallback getScope() {
        return this.scope;
    }

    /** Tells the list's observers that the selection changed. */
    public final void refresh() {
        this.refreshes.setValue(this.refreshes.getValue() + 1);
    }

    /** What this presenter launched (LauncherQueryTask's last kind). */
    public final LaunchRegistry registry = new LaunchRegistry();

    /** Items the add-shortcut list leaves out: those the app list (the feed store's all-apps feed) holds already. */
    public final java.util.function.Supplier<java.util.List<launcher.PackageInfoBase>> excludedItems =
            () -> shortcutStore() == null ? java.util.Collections.emptyList() : shortcutStore().allFeed.getItems();

    /** The icon spec the list's config-activity items are drawn with (the icon loader's, HostImpl). */
    public final Tagged4 getTagged() {
        return ((HostImpl) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(AnalyticsTracker.class), null))
                .getOrCreateSpec();
    }
}
