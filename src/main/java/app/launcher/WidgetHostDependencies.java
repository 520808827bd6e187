/*
 * Bundles twelve of the fourteen values WidgetHsiProvider's constructor takes, in the same
 * relative order. The HomeScreen and the ScreenHost are not among them, so they must be supplied
 * separately when a provider is built.
 */
package app.launcher;

import android.content.Context;

/**
 * What the home screen's WidgetHsiProvider is built from.
 */
public final class WidgetHostDependencies {
    /**
     * Four fields are typed Object, so a reader must cast them, and nothing here checks their
     * runtime types.
     */
    public final Object iconProvider;
    public final AppRepository appRepository;
    public final Context context;
    public final Object activityHolder;
    public final ProManager proManager;
    public final Object shortcutManager;
    public final WidgetManager widgetManager;
    public final ClockModel clockModel;
    public final TutorialController tutorialController;
    public final WallpaperHelper wallpaperHelper;
    public final Object notificationSettings;
    public final PackageHelper packageHelper;

    /**
     * Arguments are stored as given, with no null or type checks.
     */
    public WidgetHostDependencies(Object iconProvider, AppRepository appRepository, Context context,
            Object activityHolder, ProManager proManager, Object shortcutManager, WidgetManager widgetManager,
            ClockModel clockModel, TutorialController tutorialController, WallpaperHelper wallpaperHelper,
            Object notificationSettings, PackageHelper packageHelper) {
        this.iconProvider = iconProvider;
        this.appRepository = appRepository;
        this.context = context;
        this.activityHolder = activityHolder;
        this.proManager = proManager;
        this.shortcutManager = shortcutManager;
        this.widgetManager = widgetManager;
        this.clockModel = clockModel;
        this.tutorialController = tutorialController;
        this.wallpaperHelper = wallpaperHelper;
        this.notificationSettings = notificationSettings;
        this.packageHelper = packageHelper;
    }
}
