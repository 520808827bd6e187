package app.launcher;

/**
 * Holds a settings reference that stays null until a caller assigns it.
 */
public class SettingsHolder implements ProfileStore, Fetcher {
    public AppSettings settings;

    // The package list IconPackManager2's ListSendTask hands over (removed packs flagged with
    // sort-key bit 17); the latest list replaces the one before.
    public volatile java.util.List savedList = java.util.Collections.emptyList();

    public final void saveList(java.util.List list) {
        this.savedList = new java.util.ArrayList(list);
    }

    // The backend's offer of a pack not among the installed ones (PackageLabelLoader.loadPacks); none (null):
    // IconLoader.handleIconPackResult shows the pack list.
    @Override
    public Object fetchIconPackOffer() {
        java.util.ArrayList installed = new java.util.ArrayList();
        for (IconPackInfo pack : ((PackageLabelLoader) ServiceLocator.koin().scopeRegistry.rootScope
                .get(null, ClassKey.of(PackageLabelLoader.class), null)).loadPacks()) {
            installed.add(pack.getUser().packageName);
        }
        return BackendCallsKt.fetchIconPackOffer(installed);
    }
}
