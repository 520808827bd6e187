package app.launcher;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;

import java.util.ArrayList;
import java.util.List;

import dralalio.launcher.shortcut.NougatShortcutOpException;
import dralalio.launcher.shortcut.ShortcutCreationException;
import kotlin.jvm.functions.Function0;
import launcher.PackageInfoBase;
import launcher.WidgetStateStore;

/**
 * The pinned-shortcut hub (R8's merged shortcut manager): the stores and LauncherApps wrapper its
 * callers read, pinning and unpinning an app's shortcuts through LauncherApps, and the add-shortcut screen's pin request.
 */
public final class NougatShortcutManager {
    public final Context context;
    /** The LauncherApps wrapper (an AccountAccessor) the shortcut lists are read through. */
    public final AccountAccessor launcherAppsWrapper;
    /** The widget/shortcut state store whose pendingItems hold the pins still waiting for their shortcut (ShortcutPinner). */
    public final WidgetStateStore dispatcher;
    /** The feed store whose blocked feed marks shortcuts that may not be disabled (BlockedCheckCoroutine). */
    public final FeedStore shortcutStore;
    /** The task runner shortcut creation runs on (ShortcutRepository) and the model it adds to (the FeedStore's starred feed). */
    public final Object taskRunner;
    public final Object model;
    /** Asks for a shortcut list reload once a pin is pending (ShortcutPinner). */
    public final Function0 debouncer;

    public NougatShortcutManager(Context context, AccountAccessor launcherAppsWrapper, WidgetStateStore dispatcher,
            FeedStore shortcutStore, Object taskRunner, Object model, Function0 debouncer) {
        this.context = context;
        this.launcherAppsWrapper = launcherAppsWrapper;
        this.dispatcher = dispatcher;
        this.shortcutStore = shortcutStore;
        this.taskRunner = taskRunner;
        this.model = model;
        this.debouncer = debouncer;
    }

    /** Pins (enabled) or unpins the handle's shortcut, keeping its app's other pinned shortcuts; a refused call is a NougatShortcutOpException. */
    public final void setShortcutEnabled(DialogHandle handle, boolean enabled) {
        LauncherApps apps = this.launcherAppsWrapper.launcherApps;
        PackageKey key = handle.getUser();
        try {
            LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery()
                    .setPackage(key.packageName)
                    .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
            List<ShortcutInfo> pinned = apps.getShortcuts(query, key.user);
            List<String> ids = new ArrayList<>();
            if (pinned != null) {
                for (ShortcutInfo info : pinned) {
                    if (!info.getId().equals(handle.shortcutId)) {
                        ids.add(info.getId());
                    }
                }
            }
            if (enabled) {
                ids.add(handle.shortcutId);
            }
            apps.pinShortcuts(key.packageName, ids, key.user);
        } catch (SecurityException | IllegalStateException e) {
            throw new NougatShortcutOpException(0, "Could not change shortcut " + handle.shortcutId, e);
        }
    }

    /** Unpins a shortcut item (ShortcutOpInvoker); items that are no pinned shortcut have nothing to unpin. */
    public final void disableShortcut(PackageInfoBase item) {
        if (item instanceof DialogHandle) {
            setShortcutEnabled((DialogHandle) item, false);
        }
    }

    /** The add-shortcut screen's request: pins the requested shortcut and returns it; anything else can't be pinned. */
    public final Object handleShortcutRequest(Object item, Object settings) {
        if (item instanceof DialogHandle) {
            try {
                setShortcutEnabled((DialogHandle) item, true);
            } catch (NougatShortcutOpException e) {
                throw new ShortcutCreationException(0, "Could not pin shortcut", e);
            }
            return item;
        }
        throw new ShortcutCreationException(2, "Not a shortcut: " + item, null);
    }

    /** Sesame's bridge (the registry's ActionConstants): the add-shortcut list's Sesame shortcuts. */
    public final ShortcutOptions getSesameBridge() {
        return (ShortcutOptions) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ActionConstants.class), null);
    }

    /** The stored shortcut rows (the database's Shortcut DAO) the add-shortcut list shows pinned shortcuts from. */
    public final SourceHandle getPinnedShortcutStore() {
        return ((dralalio.launcher.savesystem.Database) ServiceLocator.koin().scopeRegistry.rootScope
                .get(null, ClassKey.of(dralalio.launcher.savesystem.Database.class), null)).shortcutDao();
    }
}
