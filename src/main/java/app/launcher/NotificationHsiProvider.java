package app.launcher;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import launcher.PackageInfoBase;

/**
 * The home screen's apps shown for their notifications: apps holds the apps whose notifications
 * put them on home (filled by the notification source); each is shown as an app icon item while
 * it is in that list.
 */
public final class NotificationHsiProvider implements HsiProvider {
    public final HomeScreen screen;
    public final AppRepository appRepository;
    public final SharedPreferences preferences;
    public final Object iconProvider;
    public final List<PackageInfoBase> apps = new ArrayList<>();

    public NotificationHsiProvider(HomeScreen screen, AppRepository appRepository, SharedPreferences preferences,
            Object iconProvider) {
        this.screen = screen;
        this.appRepository = appRepository;
        this.preferences = preferences;
        this.iconProvider = iconProvider;
    }

    @Override
    public List<PackageInfoBase> items() {
        return apps;
    }

    @Override
    public LayoutItem createHsi(PackageInfoBase app) {
        return apps.contains(app) ? new AppIconHsi(9, app) : null;
    }

    @Override
    public void onItemsUpdated(Set<PackageInfoBase> allItems, Set<PackageInfoBase> changedItems, Set<PackageInfoBase> newItems) {
        // Apps that left the repository drop out of the list.
        apps.retainAll(allItems);
    }

    @Override
    public void onGroupChanged(HsiGroup group) {
    }
}
