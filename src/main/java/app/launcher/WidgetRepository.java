package app.launcher;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.content.Context;

import launcher.WidgetStateStore;

/**
 * The widget store (DispatchTask's `WallpaperOffsetSource`): the registry's
 * WallpaperStore that widget sections cast to remove the widgets they drop.
 */
public final class WidgetRepository implements WallpaperStore {
    public final Context context;
    public final AppWidgetHost controller;
    /** The platform's widget manager for this context (the widget restore reads providers through it). */
    public final AppWidgetManager appWidgetManager;
    /** The item store whose transaction removes a dropped widget's row (RemoveWidgetTask.kt). */
    public final WidgetStateStore store;

    public WidgetRepository(Context context, AppWidgetHost controller, WidgetStateStore store, Holder holder) {
        this.context = context;
        this.controller = controller;
        this.store = store;
        this.holder = holder;
        this.appWidgetManager = AppWidgetManager.getInstance(context);
    }

    /**
     * What a new widget's row is written with (ScoreWidgetFunction kind 1): made on first use from the registry's
     * LoadCallbacks and device profile, which are looked up only then (the device profile reads this store lazily too).
     */
    public Launcher launcher;

    /** The store's {@link #launcher}, made on first call. */
    public final synchronized Launcher launcher() {
        if (launcher == null) {
            Scope3 root = ServiceLocator.koin().scopeRegistry.rootScope;
            launcher = new Launcher(context, (LoadCallbacks) root.get(null, ClassKey.of(LoadCallbacks.class), null),
                    (LayoutState) root.get(null, ClassKey.of(LayoutState.class), null));
        }
        return launcher;
    }

    /**
     * Launches RemoveWidgetTask.kt's removeWidgetTask on this store's scope: it releases the widget's host id (an
     * id of -1 means the item holds none) and deletes the item's row in a store transaction.
     */
    public final void removeWidget(ResizableWidgetItem item) {
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, new RemoveWidgetCoroutine(this, item, null));
    }

    /**
     * Saves the store once the removal of [item] is confirmed in its popup (ConfirmedItemHandler, the widget options'
     * Remove): the store's removal path, {@link #removeWidget}; the removed widget's popup closes.
     */
    public final void save(ResizableWidgetItem item) {
        removeWidget(item);
        ((PopupWidgetController) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(PopupWidgetController.class), null)).onPopupAttached();
    }

    /** Request code of a widget's reconfigure activity. */
    public static final int REQUEST_RECONFIGURE = 12;

    /** Starts the configure activity of the widget [appWidgetId] (its options' WIDGET_EDIT) from [activity]. */
    public final void startReconfigure(android.app.Activity activity, int appWidgetId) throws dralalio.launcher.widget.WidgetCreationException {
        try {
            controller.startAppWidgetConfigureActivityForResult(activity, appWidgetId, 0, REQUEST_RECONFIGURE, null);
        } catch (android.content.ActivityNotFoundException e) {
            throw new dralalio.launcher.widget.WidgetCreationException(0, e.getMessage(), e);
        }
    }

    /** A widget creation failure: handed to the registry's ErrorHandler (as AddItemActivity does). */
    public final void onError(Exception e, String accountUuid) {
        ((ErrorHandler) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ErrorHandler.class), null)).handleError(e, accountUuid);
    }

    /** The scope the widget store's write jobs run in (WidgetPageViewHolder's rebind/setup tasks): IO, one failure cancels no other. */
    public final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
            kotlinx.coroutines.Dispatchers.getIO().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)));

    /** The launcher's widget host, or null when this store was given another host. */
    public final WallpaperOffsetController getHost() {
        return controller instanceof WallpaperOffsetController ? (WallpaperOffsetController) controller : null;
    }

    /** The widget providers the package installs for the key's user (the only caller passes false for the flag; no file shows another use). */
    public final java.util.List<android.appwidget.AppWidgetProviderInfo> getProviders(PackageKey key, boolean flag) {
        return appWidgetManager.getInstalledProvidersForPackage(key.packageName, key.user);
    }

    /**
     * The widgets the launcher's host holds: each bound id with its provider's info (ids whose provider is gone are
     * skipped). A suspend member that returns at once (LottieSuspend is its frame).
     */
    public final Object loadWidgets(kotlin.coroutines.Continuation completion) {
        java.util.Map<Integer, android.appwidget.AppWidgetProviderInfo> widgets = new java.util.LinkedHashMap<>();
        for (int id : controller.getAppWidgetIds()) {
            android.appwidget.AppWidgetProviderInfo info = appWidgetManager.getAppWidgetInfo(id);
            if (info != null) {
                widgets.put(id, info);
            }
        }
        return widgets;
    }

    /** The registry's Holder: its value goes with each provider the widget suggestions rank (WidgetUsageRanker's RankedWidget). */
    public final Holder holder;

    /**
     * The widget providers installed for {@code user}; with no user, those of the launcher's own user, or of every
     * profile of the device when {@code allProfiles} is set (a work profile's providers included).
     */
    public final java.util.List<android.appwidget.AppWidgetProviderInfo> getWidgets(android.os.UserHandle user, boolean allProfiles) {
        if (user != null || !allProfiles) {
            return appWidgetManager.getInstalledProvidersForProfile(user);
        }
        java.util.List<android.appwidget.AppWidgetProviderInfo> widgets = new java.util.ArrayList<>();
        for (android.os.UserHandle profile : context.getSystemService(android.os.UserManager.class).getUserProfiles()) {
            widgets.addAll(appWidgetManager.getInstalledProvidersForProfile(profile));
        }
        return widgets;
    }
}
