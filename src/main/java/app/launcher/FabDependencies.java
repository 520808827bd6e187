/*
 * An immutable bundle of FabController's collaborators. Its eighteen fields match, in order, the
 * FabController constructor parameters that follow screen and gestureHandler, so a builder can
 * pass them straight through once it adds those two. Fields typed Object stand where FabController
 * takes Any?. The constructor checks nothing, so a null reaches FabController unchanged, and only
 * its Any? parameters accept one.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the home screen's FabController is built from (set by whoever builds the home screen).
 */
public final class FabDependencies {
    public final AppRepository appRepository;
    /**
     * Goes to FabController's activity parameter; context further down is a separate Context, so
     * the two must not be swapped.
     */
    public final Context activityHolder;
    public final MenuController menuController;
    public final Object searchController;
    public final Object gestureController;
    public final CoinRepository coinRepository;
    public final Context context;
    /**
     * The preferences FabController reads the fab button's on/off key from.
     */
    public final SharedPreferences preferences;
    public final Object themeManager;
    public final Object iconProvider;
    public final ProManager proManager;
    public final Object shortcutManager;
    public final HapticFeedback hapticFeedback;
    /**
     * Passed on as FabController.fabSettings, which refresh uses to redraw the icon and the coin
     * flip is run with.
     */
    public final FabIconBinder fabSettings;
    public final ClockModel clockModel;
    public final ProStore analytics;
    public final PermissionHelper permissionHelper;
    public final Object upgradeFlow;

    public FabDependencies(AppRepository appRepository, Context activityHolder, MenuController menuController,
            Object searchController, Object gestureController, CoinRepository coinRepository, Context context,
            SharedPreferences preferences, Object themeManager, Object iconProvider, ProManager proManager,
            Object shortcutManager, HapticFeedback hapticFeedback, FabIconBinder fabSettings, ClockModel clockModel,
            ProStore analytics, PermissionHelper permissionHelper, Object upgradeFlow) {
        this.appRepository = appRepository;
        this.activityHolder = activityHolder;
        this.menuController = menuController;
        this.searchController = searchController;
        this.gestureController = gestureController;
        this.coinRepository = coinRepository;
        this.context = context;
        this.preferences = preferences;
        this.themeManager = themeManager;
        this.iconProvider = iconProvider;
        this.proManager = proManager;
        this.shortcutManager = shortcutManager;
        this.hapticFeedback = hapticFeedback;
        this.fabSettings = fabSettings;
        this.clockModel = clockModel;
        this.analytics = analytics;
        this.permissionHelper = permissionHelper;
        this.upgradeFlow = upgradeFlow;
    }
}
