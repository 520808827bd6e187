/*
 * Serves the home screen widget-backed app items through the HsiProvider callbacks, using its own
 * mutable apps list. createHsi makes an AppIconHsi of kind 9 only for apps held in that list.
 * onItemsUpdated trims the list to the apps still present, and this class itself only ever removes
 * entries. reload reads the repository's current widgets and hands them to the screen.
 */
package app.launcher;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import launcher.PackageInfoBase;

/**
 * The home screen's widget-backed apps: apps holds the apps shown through their widgets; reload()
 * rebuilds the screen's list after the widgets were (re)loaded.
 */
public final class WidgetHsiProvider implements HsiProvider {
    public final HomeScreen screen;
    public final Object iconProvider;
    public final AppRepository appRepository;
    public final Context context;
    public final Object activityHolder;
    public final ProManager proManager;
    public final Object shortcutManager;
    public final WidgetManager widgetManager;
    public final ClockModel clockModel;
    public final ScreenHost host;
    public final TutorialController tutorialController;
    public final WallpaperHelper wallpaperHelper;
    public final Object notificationSettings;
    public final PackageHelper packageHelper;
    /**
     * The list is public and mutable, and items() returns this same instance, so callers see and
     * can change its live contents. It has no synchronization.
     */
    public final List<PackageInfoBase> apps = new ArrayList<>();

    public WidgetHsiProvider(HomeScreen screen, Object iconProvider, AppRepository appRepository, Context context,
            Object activityHolder, ProManager proManager, Object shortcutManager, WidgetManager widgetManager,
            ClockModel clockModel, ScreenHost host, TutorialController tutorialController,
            WallpaperHelper wallpaperHelper, Object notificationSettings, PackageHelper packageHelper) {
        this.screen = screen;
        this.iconProvider = iconProvider;
        this.appRepository = appRepository;
        this.context = context;
        this.activityHolder = activityHolder;
        this.proManager = proManager;
        this.shortcutManager = shortcutManager;
        this.widgetManager = widgetManager;
        this.clockModel = clockModel;
        this.host = host;
        this.tutorialController = tutorialController;
        this.wallpaperHelper = wallpaperHelper;
        this.notificationSettings = notificationSettings;
        this.packageHelper = packageHelper;
    }

    /** Puts the repository's current widgets into the home screen's widget stack. */
    public void reload() {
        // This assumes the repository is an AppRepositoryImpl, and any other implementation throws
        // ClassCastException here. The widgets value is read at call time.
        screen.updateWidgets(((AppRepositoryImpl) appRepository).widgets.getValue());
    }

    @Override
    public List<PackageInfoBase> items() {
        // This is the live list, not a copy.
        return apps;
    }

    @Override
    public LayoutItem createHsi(PackageInfoBase app) {
        // contains compares with equals, so an app equal to a held entry gets an item, and any
        // other app gets null.
        return apps.contains(app) ? new AppIconHsi(9, app) : null;
    }

    @Override
    public void onItemsUpdated(Set<PackageInfoBase> allItems, Set<PackageInfoBase> changedItems, Set<PackageInfoBase> newItems) {
        // This drops every held app missing from allItems. For example, held [A, B] with allItems
        // {B, C} leaves [B]. changedItems and newItems are ignored, so a new app is never added
        // here.
        apps.retainAll(allItems);
    }

    @Override
    public void onGroupChanged(HsiGroup group) {
    }
}
