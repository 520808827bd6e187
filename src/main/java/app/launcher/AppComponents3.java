package app.launcher;

import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.UserHandle;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.util.SwitchCaseException;
import dralalio.launcher.util.exception.EntityException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import launcher.WidgetStateStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The installed apps' holder: what the App table is kept in step with the launcher activities by (the LauncherApps
 * wrapper, the store and its database, the profiles, the entry builder). BatchLoadCoroutine's full sync writes its
 * groups through applyAccounts; updatePackage runs one package's update. No argument is checked, so a null passed in
 * stays null in its field.
 */
public final class AppComponents3 {
    public final IconStore repository;
    public final CoroutineScope cache;
    public final AppMapHolder scheduler;
    public final Database database;
    public final Analytics uiHandler;
    public final SortKey sessionStore;
    public final ThemeSettings2 resolver;
    public final PackageManager packageManager;
    public final SharedPreferences preferences;

    public AppComponents3(IconStore repository, CoroutineScope cache, AppMapHolder scheduler, Database database, Analytics uiHandler, SortKey sessionStore, ThemeSettings2 resolver, PackageManager packageManager, SharedPreferences preferences) {
        super();
        this.repository = repository;
        this.cache = cache;
        this.scheduler = scheduler;
        this.database = database;
        this.uiHandler = uiHandler;
        this.sessionStore = sessionStore;
        this.resolver = resolver;
        this.packageManager = packageManager;
        this.preferences = preferences;
    }

    /** Set by the last full sync (BatchLoadCoroutine) when it left entries of unmounted storage as stored (ActionSets.enabled). */
    public boolean enabled;

    /**
     * One group of CheckAppsChangedTask's keys as applyAccounts writes them: by component, then user, so new entries
     * take their ids in that order.
     */
    public static List<UserComponentKey> toAccounts(AppComponents3 owner, Set keys) {
        ArrayList<UserComponentKey> accounts = new ArrayList<UserComponentKey>(keys);
        Collections.sort(accounts, (a, b) -> {
            int byComponent = a.componentName.compareTo(b.componentName);
            return byComponent != 0 ? byComponent : Long.compare(a.userId, b.userId);
        });
        return accounts;
    }

    /**
     * Writes one group of the full sync to the App table in one store transaction, after which the store reloads its
     * items (a suspend function for Kotlin): kind 1 stores each activity's entry (a new one, or rebuilt over the
     * stored one), 2 disables the stored entry (flag 0x100), 3 hides it (flag 0x200), 4 deletes it. Disabling and
     * hiding stamp the entry's last update, which CheckAppsChangedTask counts the 3 and 14 days to the next step from.
     */
    public final Object applyAccounts(List<UserComponentKey> accounts, int kind, Continuation continuation) {
        return ((WidgetStateStore) this.scheduler).loadItemsForPageAsync(4, editor -> {
            applyAccounts(editor, accounts, kind);
            return Unit.INSTANCE;
        }, continuation);
    }

    private void applyAccounts(SettingsEditor editor, List<UserComponentKey> accounts, int kind) {
        AppDao appDao = this.database.appDao();
        ItemBuilder builder = kind == 1 ? this.sessionStore.load() : null;
        long now = System.currentTimeMillis();
        for (UserComponentKey key : accounts) {
            String packageName = key.componentName.getPackageName();
            AppEntry stored = appDao.findApp(packageName, key.componentName.getClassName(), key.userId);
            switch (kind) {
                case 1:
                    LauncherActivityInfo info = findActivity(key);
                    if (info == null) {
                        break;
                    }
                    PackageInfo packageInfo = PackageUtils.getPackageInfo(this.packageManager, packageName);
                    try {
                        AppEntry entry = builder.buildItem(info, packageInfo, stored, stored == null);
                        if (stored == null) {
                            editor.addEntry(entry);
                        } else {
                            editor.applyEntry(entry);
                        }
                    } catch (EntityException e) {
                        // An activity without a label or icon is left out; the others are still stored.
                        ErrorLogger.log(e);
                    }
                    break;
                case 2:
                case 3:
                    if (stored != null) {
                        stored.flags = kind == 2 ? stored.flags | 0x100 : (stored.flags & ~0x100) | 0x200;
                        stored.lastUpdatedDate = now;
                        editor.applyEntry(stored);
                    }
                    break;
                case 4:
                    if (stored != null) {
                        editor.removeItem(new ItemId(stored.id, 0));
                    }
                    break;
                default:
                    throw new SwitchCaseException(kind);
            }
        }
    }

    /** The launcher activity of the key's component, or null when its user or activity is gone. */
    private LauncherActivityInfo findActivity(UserComponentKey key) {
        UserHandle user = ((ItemHolderImpl) this.uiHandler).getUserHandle(key.userId);
        if (user == null) {
            return null;
        }
        for (LauncherActivityInfo info : ((AccountAccessor) this.repository).getActivities(key.componentName.getPackageName(), user)) {
            if (info.getComponentName().equals(key.componentName)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Brings the App entries of one package of one user up to date with its launcher activities (a package was added,
     * changed or removed): an ActivityUpdater, started on this holder's scope.
     */
    public final ActivityUpdater updatePackage(String packageName, UserHandle user) {
        long serial = ((ItemHolderImpl) this.uiHandler).getSerialNumber(user);
        return new ActivityUpdater(Collections.singleton(new PackageTarget(packageName, serial)), this.repository,
                (CoroutineScopeHolder) this.cache, this.scheduler, this.database, this.uiHandler, this.sessionStore,
                this.resolver, this.packageManager, this.preferences);
    }
}
