package app.launcher;

import java.util.List;
import java.util.Set;

import launcher.PackageInfoBase;

/**
 * The home screen's pinned items (the favourites: apps and shortcuts): the app repository's home items, each shown as
 * an icon item.
 */
public final class PinnedHsiProvider implements HsiProvider {
    public final HomeScreen screen;
    public final Object iconProvider;
    public final AppRepository appRepository;

    public PinnedHsiProvider(HomeScreen screen, Object iconProvider, AppRepository appRepository) {
        this.screen = screen;
        this.iconProvider = iconProvider;
        this.appRepository = appRepository;
    }

    @Override
    public List<PackageInfoBase> items() {
        return ((AppRepositoryImpl) appRepository).homeItems.getValue();
    }

    @Override
    public LayoutItem createHsi(PackageInfoBase app) {
        // Only items pinned to home (the favourites) get an item here, ranked by their place in the favourites.
        int rank = items().indexOf(app);
        if (rank < 0) {
            return null;
        }
        AppIconHsi hsi = new AppIconHsi(9, app);
        hsi.rank = rank;
        return hsi;
    }

    @Override
    public void onItemsUpdated(Set<PackageInfoBase> allItems, Set<PackageInfoBase> changedItems, Set<PackageInfoBase> newItems) {
        // The list is read from the repository each time, so there is nothing to update.
    }

    @Override
    public void onGroupChanged(HsiGroup group) {
        // As above: items() always reads the repository's current home items.
    }
}
