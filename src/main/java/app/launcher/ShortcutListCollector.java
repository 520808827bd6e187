/*
 * Builds the grouped shortcut list for the host in one run. It collects shortcut-config
 * activities, either per user profile or through one CREATE_SHORTCUT intent query. When the bridge
 * is active it adds Sesame recent shortcuts and stored pinned shortcuts; otherwise it adds pinned
 * shortcuts only when the accessor reports locked. Excluded items are then dropped, and the rest
 * are bucketed by their getUser key with a cap per bucket. Buckets whose key resolves to no
 * package are discarded, each remaining bucket becomes a ShortcutGroup, and the groups are sorted
 * before return.
 */
package app.launcher;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.SQLException;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import launcher.PackageInfoBase;
import launcher.WidgetStateStore;
import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameShortcut;

/**
 * A coroutine body with no suspension point in invokeSuspend, so a single run returns the finished
 * sorted list directly.
 */
public final class ShortcutListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Scope2 host;

    public ShortcutListCollector(Scope2 scope2, Continuation continuation) {
        super(2, continuation);
        this.host = scope2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start needs a fresh instance bound to the same host, since the instance carries its
        // own continuation.
        return new ShortcutListCollector(this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts the body with Unit as the resume value; the scope argument is only cast, never
        // read.
        ShortcutListCollector shortcutListCollector = (ShortcutListCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return shortcutListCollector.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArrayList plus;
        ResultHelper.throwOnFailure(obj);
        Scope2 scope2 = this.host;
        // Throws NullPointerException here if the host is null, before any lookup runs.
        scope2.getClass();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Items equal to any entry in this snapshot are filtered out later, whichever source
        // produced them.
        List<PackageInfoBase> list = scope2.excludedItems.get();
        Tagged4 tagged4 = scope2.getTagged();
        NougatShortcutManager nougatShortcutManager = (NougatShortcutManager) scope2.actionMapper;
        AccountAccessor accountAccessor = (AccountAccessor) nougatShortcutManager.launcherAppsWrapper;
        PackageManager packageManager = accountAccessor.context.getPackageManager();
        // With profiles enabled, every user returned by the item holder is queried for
        // shortcut-config activities; otherwise a single CREATE_SHORTCUT query on the package
        // manager is used.
        if (Config.useUserProfiles) {
            ItemHolderImpl itemHolderImpl = (ItemHolderImpl) accountAccessor.itemHolder;
            UserHandle userHandle = itemHolderImpl.user;
            ArrayList<UserHandle> users = (ArrayList<UserHandle>) itemHolderImpl.getUsers();
            plus = new ArrayList();
            for (UserHandle userHandle2 : users) {
                boolean isSameProfile = StringUtils.isSameProfile(userHandle, userHandle2);
                int i = 0;
                for (Object obj2 : accountAccessor.launcherApps.getShortcutConfigActivityList(null, userHandle2)) {
                    // The counter is an int; a negative value means more than Integer.MAX_VALUE
                    // entries, which throws rather than wrapping.
                    int nextIndex = i + 1;
                    if (i < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    LauncherActivityInfo launcherActivityInfo = (LauncherActivityInfo) obj2;
                    // Activities from the current profile are always kept; from other profiles
                    // only apps targeting API 26 or higher are added.
                    if (isSameProfile || launcherActivityInfo.getApplicationInfo().targetSdkVersion >= 26) {
                        Wrapper wrapper = accountAccessor.getWrapper();
                        wrapper.getClass();
                        // The index restarts at 0 for each profile, so it is the position within
                        // that profile's list.
                        plus.add(new ActivityShortcutItem(launcherActivityInfo, i, tagged4, wrapper.delegate));
                    }
                    i = nextIndex;
                }
            }
        } else {
            plus = new ArrayList();
            int i2 = 0;
            for (Object obj3 : LauncherExtensions.queryActivities(packageManager, new Intent("android.intent.action.CREATE_SHORTCUT"), false, false, 6)) {
                int nextIndex = i2 + 1;
                if (i2 < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                ActivityInfo activityInfo = ((ResolveInfo) obj3).activityInfo;
                Wrapper entryFactory = accountAccessor.getWrapper();
                entryFactory.getClass();
                plus.add(new ActivityShortcutItem(activityInfo, packageManager, i2, tagged4, entryFactory.delegate));
                i2 = nextIndex;
            }
        }
        ShortcutOptions shortcutOptions = nougatShortcutManager.getSesameBridge();
        boolean useSesame;
        // Sesame counts only when the bridge option is enabled and the Sesame frontend reports
        // integration for this context.
        if (shortcutOptions.isEnabled() && SesameFrontend.getIntegrationState(shortcutOptions.context)) {
            useSesame = true;
        } else {
            useSesame = false;
        }
        Object emptyList = EmptyList.INSTANCE;
        ShortcutItemSpec itemConverter = nougatShortcutManager.dispatcher.sizeSpec;
        SourceHandle pinnedStore = nougatShortcutManager.getPinnedShortcutStore();
        Iterable iterable;
        if (useSesame) {
            Object sesameItems;
            // Re-checks the option; when it is off no Sesame items are added.
            if (!shortcutOptions.isEnabled()) {
                sesameItems = emptyList;
            } else {
                Iterable<PackageInfoBase> sortedApps = ((WidgetStateStore) shortcutOptions.permissionHelper).getSortedApps();
                ArrayList arrayList = new ArrayList();
                for (PackageInfoBase packageInfoBase : sortedApps) {
                    Object recentShortcuts;
                    // Only IconPackInfo apps flagged isSupported contribute, each with up to 20
                    // recent component shortcuts.
                    if ((packageInfoBase instanceof IconPackInfo) && ((IconPackInfo) packageInfoBase).isSupported) {
                        recentShortcuts = SesameFrontend.getRecentComponentShortcuts(((IconPackInfo) packageInfoBase).itemSource.componentName, true, 20);
                    } else {
                        recentShortcuts = emptyList;
                    }
                    FlowUtils.addAll((Iterable) recentShortcuts, arrayList);
                }
                ArrayList arrayList3 = new ArrayList();
                sesameItems = arrayList3;
                for (SesameShortcut sesameShortcut : (ArrayList<SesameShortcut>) arrayList) {
                    ShortcutItem item = shortcutOptions.getShortcutItem(sesameShortcut);
                    // Shortcuts that do not convert to a ShortcutItem are skipped.
                    if (item != null) {
                        arrayList3.add(item);
                    }
                }
            }
            Iterable records;
            // Reads pinned shortcuts for the current user's serial; a database error is logged and
            // treated like no records, which yields an empty list.
            try {
                records = ((DataSource) pinnedStore).queryById(((ItemHolderImpl) accountAccessor.itemHolder).userSerial);
            } catch (SQLException e) {
                ErrorLogger.log(e);
                records = null;
            }
            ArrayList arrayList4;
            if (records != null) {
                arrayList4 = new ArrayList(CollectionUtils.sizeOrDefault(records, 10));
                for (Object obj4 : records) {
                    itemConverter.getClass();
                    // Each record becomes a DialogHandle sized by the converter's spanX and spanY.
                    arrayList4.add(new DialogHandle((ShortcutRecord) obj4, itemConverter.spanX, itemConverter.spanY));
                }
            } else {
                arrayList4 = null;
            }
            Object pinnedItems = arrayList4 != null ? arrayList4 : emptyList;
            // The final order is pinned, then Sesame, then config activities. Because the per-key
            // cap keeps the earliest items, pinned shortcuts win when a bucket fills.
            ArrayList withSesame = CollectionUtils.plus((Iterable) sesameItems, plus);
            iterable = CollectionUtils.plus((Iterable) pinnedItems, withSesame);
        } else {
            // Without Sesame, pinned shortcuts are read only when the accessor reports locked, and
            // then for all users rather than one serial. A failure leaves the empty list in place.
            if (accountAccessor.isLocked()) {
                Iterable records;
                try {
                    records = ((DataSource) pinnedStore).queryAll();
                } catch (SQLException e2) {
                    ErrorLogger.log(e2);
                    records = null;
                }
                if (records != null) {
                    ArrayList arrayList5 = new ArrayList(CollectionUtils.sizeOrDefault(records, 10));
                    for (Object obj5 : records) {
                        itemConverter.getClass();
                        arrayList5.add(new DialogHandle((ShortcutRecord) obj5, itemConverter.spanX, itemConverter.spanY));
                    }
                    emptyList = arrayList5;
                }
            }
            // Pinned records, if any, still come before config activities.
            iterable = CollectionUtils.plus((Iterable) emptyList, plus);
        }
        ArrayList arrayList6 = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!list.contains((PackageInfoBase) next)) {
                arrayList6.add(next);
            }
        }
        Iterator it2 = arrayList6.iterator();
        while (it2.hasNext()) {
            PackageInfoBase packageInfoBase2 = (PackageInfoBase) it2.next();
            // Buckets are keyed by each item's getUser value; the LinkedHashMap keeps keys in
            // first-seen order.
            PackageKey notificationKey = packageInfoBase2.getUser();
            Object obj6 = linkedHashMap.get(notificationKey);
            if (obj6 == null) {
                obj6 = new ArrayList();
                linkedHashMap.put(notificationKey, obj6);
            }
            List list2 = (List) obj6;
            // at most 8 shortcuts per package
            if (list2.size() < 8) {
                // Example: the ninth item for a key finds a list of eight and is dropped, while
                // the first eight stay.
                list2.add(packageInfoBase2);
            }
        }
        ArrayList arrayList7 = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            PackageKey notificationKey2 = (PackageKey) entry.getKey();
            // A key that findPackage cannot resolve drops its whole bucket.
            PackageInfoBase findPackage = nougatShortcutManager.dispatcher.findPackage(notificationKey2);
            PackageGroup packageGroup = findPackage == null ? null : new PackageGroup(notificationKey2, findPackage, (List) entry.getValue());
            if (packageGroup != null) {
                arrayList7.add(packageGroup);
            }
        }
        ArrayList arrayList8 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList7, 10));
        Iterator it3 = arrayList7.iterator();
        while (it3.hasNext()) {
            PackageGroup packageGroup2 = (PackageGroup) it3.next();
            // Each group gets its own ActionLambda over the host, plus the host's selected key and
            // refresh value as read at build time.
            ActionLambda actionLambda = new ActionLambda(5, scope2);
            arrayList8.add(new ShortcutGroup(scope2.selectedKey, scope2.refreshes.getValue(), actionLambda, packageGroup2.items, packageGroup2.packageInfo));
        }
        // Groups are ordered by the Limiter(16) comparator before return.
        return CollectionUtils.sortedWith(arrayList8, new Limiter(16));
    }
}
