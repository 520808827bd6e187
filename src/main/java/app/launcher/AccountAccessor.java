package app.launcher;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher's LauncherApps wrapper (R8 merged it; callers reach it under IconStore and as a shortcut manager's
 * launcherAppsWrapper): app shortcut queries per package and user, wrapped as AppShortcutInfo, whether the launcher may
 * read shortcuts (it is the default home app), and the launcher activities per package or of all profiles. The profile
 * holder (ItemHolderImpl) is kept under the names its callers read it by; the launcher's settings give the profile users.
 */
public class AccountAccessor implements IconStore {
    /** Shortcut query flags: dynamic, pinned and manifest shortcuts (ShortcutQuery FLAG_MATCH_*). */
    public static final int MATCH_ALL = 1 | 2 | 8;

    public final Context context;
    public final LauncherApps launcherApps;
    public final Object settings;
    public final Object itemHolder;
    public final Object launcherSettings;
    public final int app = MATCH_ALL;
    public final int accountQuery = MATCH_ALL;
    public final int query = MATCH_ALL;
    public final int accountStore = MATCH_ALL;

    public AccountAccessor(Context context, ItemHolderImpl profiles, LauncherSettings launcherSettings) {
        this.context = context;
        this.launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        this.settings = profiles;
        this.itemHolder = profiles;
        this.launcherSettings = launcherSettings;
    }

    /** Whether the launcher may read app shortcuts (it is the default home app; Android 7.1+). */
    public final boolean isReady() {
        if (Build.VERSION.SDK_INT < 25) {
            return false;
        }
        try {
            return this.launcherApps.hasShortcutHostPermission();
        } catch (IllegalStateException | SecurityException e) {
            return false;
        }
    }

    public final boolean isLoggedIn() {
        return isReady();
    }

    public final boolean hasAccounts() {
        return isReady();
    }

    /**
     * The app shortcuts matching the query flags, of one package (null: all) and user, limited to the ids when given
     * (mask bit 8 leaves them out); empty when shortcuts can't be read.
     */
    public static ArrayList queryShortcuts(AccountAccessor accessor, int flags, String packageName, UserHandle user,
                                           List shortcutIds, int mask) {
        if ((mask & 8) != 0) {
            shortcutIds = null;
        }
        ArrayList result = new ArrayList();
        if (Build.VERSION.SDK_INT < 25 || !accessor.isReady()) {
            return result;
        }
        LauncherApps.ShortcutQuery shortcutQuery = new LauncherApps.ShortcutQuery();
        shortcutQuery.setQueryFlags(flags);
        if (packageName != null) {
            shortcutQuery.setPackage(packageName);
            if (shortcutIds != null) {
                shortcutQuery.setShortcutIds(shortcutIds);
            }
        }
        List<ShortcutInfo> shortcuts;
        try {
            shortcuts = accessor.launcherApps.getShortcuts(shortcutQuery, user);
        } catch (IllegalStateException | SecurityException e) {
            ErrorLogger.log(e);
            return result;
        }
        if (shortcuts == null) {
            return result;
        }
        long serial = ((ItemHolderImpl) accessor.itemHolder).getSerialNumber(user);
        for (ShortcutInfo info : shortcuts) {
            result.add(new ShortcutInfoWrapper(info, accessor.launcherApps, serial));
        }
        return result;
    }

    public static ArrayList query(AccountAccessor accessor, int flags, String packageName, UserHandle user, List ids, int mask) {
        return queryShortcuts(accessor, flags, packageName, user, ids, mask);
    }

    public static ArrayList queryAccounts(AccountAccessor accessor, int flags, String packageName, UserHandle user, List ids, int mask) {
        return queryShortcuts(accessor, flags, packageName, user, ids, mask);
    }

    public static ArrayList getAccounts(AccountAccessor accessor, int flags, String packageName, UserHandle user, List ids, int mask) {
        return queryShortcuts(accessor, flags, packageName, user, ids, mask);
    }

    /** The launcher activities of one package for one user. */
    public final List<LauncherActivityInfo> getActivities(String packageName, UserHandle user) {
        return this.launcherApps.getActivityList(packageName, user);
    }

    /** The launcher activities of every app in every profile of the launcher's user. */
    public final List<LauncherActivityInfo> getActivityList() {
        ArrayList<LauncherActivityInfo> all = new ArrayList<>();
        for (Object user : ((ItemHolderImpl) this.itemHolder).getUsers()) {
            all.addAll(this.launcherApps.getActivityList(null, (UserHandle) user));
        }
        return all;
    }

    public final List<LauncherActivityInfo> getAccounts() {
        return getActivityList();
    }

    /** Whether shortcuts can be read now (FlowSourceLambda's value for its gate): the shortcut host permission. */
    public final boolean getAccount() {
        return isReady();
    }

    /** The launcher activity of a component for its user (LauncherIconLoader), or null when the user has no such activity. */
    public final LauncherActivityInfo getActivityInfo(ComponentKey key) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_MAIN)
                .addCategory(android.content.Intent.CATEGORY_LAUNCHER)
                .setComponent(key.componentName);
        return this.launcherApps.resolveActivity(intent, key.user);
    }

    /** The item dependencies (params, container) the add-shortcut list builds its config-activity items with. */
    public final Wrapper getWrapper() {
        return new Wrapper((DatabaseDependencies) ServiceLocator.koin().scopeRegistry.rootScope
                .get(null, ClassKey.of(DatabaseDependencies.class), null));
    }

    /** Shortcuts can't be read from LauncherApps (the launcher is not the shortcut host): the stored rows stand in. */
    public final boolean isLocked() {
        return !isReady();
    }
}
