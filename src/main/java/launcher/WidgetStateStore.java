/*
 * Keeps the launcher's in-memory item model: an array of app entries indexed by row id (slots), a
 * list of widget items (apps) and a list of shortcut handles (shortcuts), all rebuilt from a
 * LauncherSnapshot by loadFromConfig during construction. Lookups dispatch on an ItemId's typ to
 * the matching collection, falling back to the shortcut DAO or the folder source. Nearly every
 * accessor and mutator is synchronized on the instance, so the public paths into findItem share
 * one monitor with the writers. getSortedApps memoizes a merged, sorted list until
 * invalidateSortedCache clears it. As an ActionResolver it builds a card whose key is derived from
 * the last 30 slots.
 */
package launcher;

import app.launcher.AppEntry;
import app.launcher.AppMapHolder;
import app.launcher.CallSupport;
import app.launcher.ShortcutItemSpec;
import app.launcher.ActionResolver;
import app.launcher.CardStyle;
import app.launcher.ComponentFactory3;
import app.launcher.CoroutineUtils;
import app.launcher.DialogHandle;
import app.launcher.EmptyMarker2;
import app.launcher.ErrorLogger;
import app.launcher.EventDispatcher;
import app.launcher.FeedChangeListener;
import app.launcher.IconPackInfo;
import app.launcher.ItemId;
import app.launcher.LauncherConfig;
import app.launcher.LauncherPrompt;
import app.launcher.LauncherSnapshot;
import app.launcher.ListUtilsKt;
import app.launcher.OptionsLambda;
import app.launcher.PackageKey;
import app.launcher.PageKind;
import app.launcher.SettingsEditor;
import app.launcher.PageLoadTask;
import app.launcher.RefreshTask2;
import app.launcher.RefreshThrottle;
import app.launcher.ResizableWidgetItem;
import app.launcher.ResolvedAction;
import app.launcher.OnboardingCallbacks;
import app.launcher.SettingsStore4;
import app.launcher.ShortcutRow;
import app.launcher.TargetHolder;
import app.launcher.WidgetRow;
import app.launcher.PreferenceStore;
import app.launcher.FolderSource;
import app.launcher.ShortcutRecord;
import app.launcher.CardBuilder;
import app.launcher.DataSource;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Looper;

import app.launcher.LoadCallbacks;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class WidgetStateStore implements ActionResolver<LauncherPrompt, OnboardingCallbacks, ResolvedAction>, AppMapHolder, app.launcher.ActionContext {
    public static final EmptyMarker2 Companion = new EmptyMarker2();
    /**
     * Indexed by AppEntry.id with length maxAppId + 1; ids without a row, and slots emptied by
     * clearSlot, hold null.
     */
    public IconPackInfo[] slots;
    /**
     * Searched with Collections.binarySearch and sortComparator by addApp, so insertions keep it
     * in that comparator's order.
     */
    public ArrayList apps;
    /**
     * Binary-searched with sortComparator by updateShortcut, which inserts, replaces or removes
     * entries in place.
     */
    public ArrayList shortcuts;
    public final Object lock;
    public final LauncherConfig config;
    public final ShortcutItemSpec sizeSpec;
    public final ComponentFactory3 componentFactory;
    public final FolderSource folderSource;
    public final PreferenceStore settings;
    public final EventDispatcher updateNotifier;
    public final Database database;
    public final SharedPreferences preferences;
    public final LoadCallbacks dataSource;
    public final RefreshThrottle refreshCache;
    public final Span sortComparator;
    public final ArrayList pendingItems;
    /**
     * Null means the merged list must be rebuilt on the next getSortedApps call.
     */
    public ArrayList sortedAppsCache;
    // told of the model's item changes (FeedStore adds itself once its sections are built)
    public final List<FeedChangeListener> listeners = new CopyOnWriteArrayList<>();

    public WidgetStateStore(
            LauncherSnapshot snapshot,
            LauncherConfig config,
            ShortcutItemSpec sizeSpec,
            ComponentFactory3 componentFactory,
            FolderSource folderSource,
            PreferenceStore settings,
            EventDispatcher updateNotifier,
            Database database,
            SharedPreferences preferences,
            LoadCallbacks dataSource,
            TargetHolder refreshCacheHolder) {
        this.config             = config;
        this.sizeSpec           = sizeSpec;
        this.componentFactory   = componentFactory;
        this.folderSource       = folderSource;
        this.settings           = settings;
        this.updateNotifier     = updateNotifier;
        this.database           = database;
        this.preferences        = preferences;
        this.dataSource         = dataSource;
        this.lock               = new Object();
        int target = refreshCacheHolder.target;
        long duration = 300000L;
        this.refreshCache = new RefreshThrottle(target, 30, duration);
        this.sortComparator = new Span(6);
        this.pendingItems = new ArrayList();
        // Runs last because loadFromConfig reads componentFactory, settings, updateNotifier and
        // sizeSpec, which must already be assigned.
        loadFromConfig(snapshot);
    }

    @Override
    public final ResolvedAction resolveAction(LauncherPrompt channel, OnboardingCallbacks screenModel) {
        // Each non-null slot contributes three absolute values in sequence, e.g. rank 3, package
        // hash -12 and source hash 7 append "3127"; null slots add nothing.
        StringBuilder cacheKey = new StringBuilder();
        // Key is built from the last 30 slots
        for (IconPackInfo info : (List<IconPackInfo>) CallSupport.takeLast(ListUtilsKt.asList(this.slots), 30)) {
            if (info == null) {
                continue;
            }
            cacheKey.append(Math.abs(info.rank));
            cacheKey.append(Math.abs(info.getUser().packageName.hashCode()));
            cacheKey.append(Math.abs(info.itemSource.hashCode()));
        }
        // Only the cache key varies between calls; every other argument passed to the builder is a
        // constant.
        return CardBuilder.build(
                (CardBuilder) screenModel.builder,
                screenModel, 0, cacheKey, 0, "", 0, 0, CardStyle.DEFAULT, 234);
    }

    /**
     * typ 0 reads slots by index, 1 scans apps, 2 scans shortcuts and then the DAO, 6 with a
     * non-zero sub asks folderSource, and any other typ yields null. Not synchronized itself;
     * getItem and findItems call it while holding the instance lock.
     */
    public final PackageInfoBase findItem(ItemId compKey, boolean checkVisibility) {
        PackageInfoBase result;
        if (compKey.typ == 0) {
            // A sub at or beyond the array length gives null instead of an exception.
            result = compKey.sub < this.slots.length ? this.slots[compKey.sub] : null;
        } else {
            if (compKey.typ != 1) {
                if (compKey.typ == 2) {
                    DialogHandle target = null;
                    Iterator it = shortcuts.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        if (((DialogHandle) next).getItemKey().sub == compKey.sub) {
                            target = (DialogHandle) next;
                            break;
                        }
                    }
                    result = target;
                    // Only shortcuts missing from the in-memory list reach the database.
                    if (result == null) {
                        // The database is never queried from the main thread
                        Looper mainLooper = Looper.getMainLooper();
                        // On the main thread the lookup ends here with null rather than blocking
                        // on a query.
                        if (CoroutineUtils.areEqual(Looper.myLooper(), mainLooper)) {
                            return result;
                        }
                        ShortcutRecord entity;
                        try {
                            entity = ((DataSource) this.database.shortcutDao()).findById(compKey.sub);
                        } catch (SQLException e) {
                            // A failed query is logged and treated the same as a missing record.
                            ErrorLogger.log(e);
                            entity = null;
                        }
                        // The handle built from the record uses the configured spans and is
                        // returned without being added to the shortcuts list.
                        result = entity == null ? null : new DialogHandle(entity, sizeSpec.spanX, sizeSpec.spanY);
                    }
                } else {
                    // A typ-6 key with sub 0 returns null directly, skipping the visibility
                    // filter.
                    if (compKey.typ != 6 || compKey.sub == 0) {
                        return null;
                    }
                    result = this.folderSource.getFolder(compKey.sub);
                }
            } else {
                ResizableWidgetItem target = null;
                Iterator it = this.apps.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (((ResizableWidgetItem) next).getItemKey().sub == compKey.sub) {
                        target = (ResizableWidgetItem) next;
                        break;
                    }
                }
                result = target;
            }
        }
        // Null passes through; with checkVisibility false any found item is returned, otherwise an
        // invisible one becomes null.
        return (result == null || (!checkVisibility || result.isVisible())) ? result : null;
    }

    public final synchronized void invalidateSortedCache() {
        this.sortedAppsCache = null;
    }

    /**
     * Entries go in as slots, then apps, then shortcuts read from the DAO rather than the
     * in-memory list; a later put with an equal key replaces the value but keeps the earlier
     * insertion position.
     */
    public final synchronized LinkedHashMap getItemMap() {
        LinkedHashMap map;
        map = new LinkedHashMap();
        for (IconPackInfo iteration : this.slots) {
            IconPackInfo baseItem = iteration;
            if (baseItem != null) {
                map.put(baseItem.getItemKey(), baseItem);
            }
        }
        for (ResizableWidgetItem item : (ArrayList<ResizableWidgetItem>) this.apps) {
            map.put(item.getItemKey(), item);
        }
        for (ShortcutRecord entity : (ArrayList<ShortcutRecord>) ((DataSource) this.database.shortcutDao()).getShortcuts()) {
            DialogHandle handle = new DialogHandle(entity, sizeSpec.spanX, sizeSpec.spanY);
            map.put(handle.getItemKey(), handle);
        }
        return map;
    }

    public final synchronized List getSortedApps() {
        ArrayList cached = this.sortedAppsCache;
        if (cached != null) {
            // The cached list itself is handed out, so every caller shares the same instance until
            // the cache is cleared.
            return cached;
        }
        ArrayList visibleApps = getVisibleApps();
        ArrayList shortcutsCopy = getShortcutsCopy();
        // Pre-sized to the upper bound; only pinned shortcuts are actually added after the visible
        // apps.
        ArrayList result = new ArrayList(visibleApps.size() + shortcutsCopy.size());
        result.addAll(visibleApps);
        for (DialogHandle shortcut : (ArrayList<DialogHandle>) shortcutsCopy) {
            if (shortcut.isPinned()) {
                result.add(shortcut);
            }
        }
        // When the preference is absent, smart sort order is used.
        boolean smartSort = this.preferences.getBoolean("dralalio.launcher.key.SMART_SORT", true);
        Collections.sort(result, smartSort ? PackageInfoBase.SMART_SORT_ORDER : PackageInfoBase.Companion.getSPAN_5());
        this.sortedAppsCache = result;
        return result;
    }

    public final synchronized void removeItemsOfPage(int page) {
        ArrayList shortcutsList = this.shortcuts;
        // Drops every shortcut matched by the predicate built from the page number.
        CollectionsKt.removeAll((List) shortcutsList, new OptionsLambda(page, 4));
    }

    public final synchronized IconPackInfo getPage(int index, boolean visibleOnly) {
        IconPackInfo item = null;
        if (index < this.slots.length) {
            item = this.slots[index];
        }
        // An index past the end or an invisible item with visibleOnly set both yield null.
        return (item == null || (!visibleOnly || item.isVisible()))
                ? item : null;
    }

    public final Object loadItemsAsync(Continuation continuation) {
        // Suspends while RefreshTask2 runs on the IO dispatcher; the return value follows the
        // coroutine convention of a result or the suspended marker.
        return BuildersKt.withContext(Dispatchers.getIO(), new RefreshTask2(this, null), continuation);
    }

    public final synchronized PackageInfoBase getItem(ItemId compKey) {
        // Visibility is ignored here, so hidden items are still resolvable by key.
        return findItem(compKey, false);
    }

    public final synchronized void removeAppsOfPage(int page) {
        CollectionsKt.removeAll((List) this.apps, new OptionsLambda(page, 5));
    }

    public final synchronized ArrayList getVisibleApps() {
        ArrayList visibleapps = new ArrayList();
        for (IconPackInfo info : this.slots) {
            // The launcher's own activity (PageKind.component) is excluded even when visible.
            if (info != null && (info.isVisible() && !CoroutineUtils.areEqual(info.itemSource.componentName, PageKind.component))) {
                visibleapps.add(info);
            }
        }
        return visibleapps;
    }

    public final synchronized void addApp(ResizableWidgetItem app) {
        // A miss returns -(insertion point) - 1, so -(index + 1) recovers the insertion point,
        // e.g. -3 inserts at position 2; a hit replaces the equal-ordered element.
        int index = Collections.binarySearch(this.apps, app, this.sortComparator);
        if (index >= 0) {
            this.apps.set(index, app);
        } else {
            this.apps.add(index < 0 ? - (index + 1) : index, app);
        }
    }

    public final synchronized ArrayList findItems(ArrayList compKeys, boolean activeOnly) {
        ArrayList result = new ArrayList();
        Iterator it = compKeys.iterator();
        while (it.hasNext()) {
            // Keys that resolve to nothing, or to a hidden item when activeOnly is set, are
            // skipped; the output keeps the input order.
            PackageInfoBase resolved = findItem((ItemId) it.next(), activeOnly);
            if (resolved != null) {
                result.add(resolved);
            }
        }
        return result;
    }

    public final synchronized void updateShortcut(DialogHandle shortcut) {
        int index = Collections.binarySearch(this.shortcuts, shortcut, this.sortComparator);
        // Active shortcuts are inserted or replace their equal-ordered entry; inactive ones are
        // removed only if the search finds them.
        if (shortcut.isActive()) {
            if (index >= 0) {
                this.shortcuts.set(index, shortcut);
            } else {
                this.shortcuts.add(index < 0 ? - (index + 1) : index, shortcut);
            }
        } else if (index >= 0) {
            // The removed element must also be equal to the argument, not just equal in sort
            // order, or an IllegalStateException is thrown.
            if (!CoroutineUtils.areEqual(this.shortcuts.remove(index), shortcut)) {
                throw new IllegalStateException("Check failed.".toString());
            }
        }
    }

    public final synchronized PackageInfoBase resolveItem(PackageInfoBase ref) {
        PackageInfoBase resolved = getItem(ref.getItemKey());
        // Falls back to the caller's own reference when the key is no longer known.
        return resolved != null ? resolved : ref;
    }

    public final synchronized ArrayList getShortcutsCopy() {
        // A shallow snapshot that callers can iterate after the lock is released.
        return new ArrayList(this.shortcuts);
    }

    /**
     * Replaces slots, shortcuts and apps wholesale; it is called from the constructor and is not
     * synchronized.
     */
    public final void loadFromConfig(LauncherSnapshot config) {
        // The array has maxAppId + 1 entries so that every row.id from 0 to maxAppId is a valid
        // index.
        this.slots = new IconPackInfo[config.maxAppId + 1];
        int slotSum = 0;
        for (AppEntry row : config.apps) {
            IconPackInfo[] appItemArr = this.slots;
            IconPackInfo info = new IconPackInfo(row, this.componentFactory.factory);
            appItemArr[row.id] = info;
            // Counts a row only when bit 16 is set and both bits in 768 are clear, e.g. flags 16
            // qualifies but 272 (16 + 256) does not; the id itself is summed, so visible ids 2 and
            // 5 give 7.
            boolean visible = (row.flags & 16) == 16
                    && (row.flags & 768) == 0;
            if (visible) slotSum += row.id;
        }
        Long multiplierLong = ((SettingsStore4) settings).getLong("channel_multiplier");
        // Defaults to 1 when no multiplier is stored; a stored long is narrowed to int.
        int multiplier = multiplierLong != null ? (int) (multiplierLong.longValue()) : 1;

        int totalPages = slotSum * multiplier;
        int loadNext = 0;
        // Dispatches CHANNEL_VERSION once per unit of totalPages, e.g. slotSum 7 with multiplier 2
        // dispatches 14 times; zero or negative dispatches nothing.
        while (loadNext < totalPages) {
            loadNext++;
            this.updateNotifier.dispatch((LauncherPrompt) LauncherPrompt.CHANNEL_VERSION, this);
        }

        // Shortcuts and widgets are built in snapshot order with the configured spans.
        ArrayList builtShortcuts = new ArrayList();
        for (ShortcutRow row : (ArrayList<ShortcutRow>) config.shortcuts) {
            builtShortcuts.add(new DialogHandle(row, sizeSpec.spanX, sizeSpec.spanY));
        }
        this.shortcuts = builtShortcuts;

        ArrayList builtApps = new ArrayList();
        for (WidgetRow row : (ArrayList<WidgetRow>) config.widgets) {
            builtApps.add(new ResizableWidgetItem(row, componentFactory.factory));
        }
        this.apps = builtApps;
    }

    public final synchronized void clearSlot(int slot) {
        // An out-of-range slot is ignored rather than throwing.
        if (slot < this.slots.length) {
            this.slots[slot] = null;
        }
    }

    public final synchronized ArrayList getItemsForComponent(PackageKey componentKey) {
        ArrayList result = new ArrayList(4);
        for (IconPackInfo item : this.slots) {
            // Matches on the item's user key and includes items regardless of visibility; the
            // capacity of 4 only sizes the initial list.
            if (item != null && CoroutineUtils.areEqual(item.getUser(), componentKey)) {
                item.isVisible();
                result.add(item);
            }
        }
        return result;
    }

    public final Object loadItemsForPageAsync(int pageIndex, kotlin.jvm.functions.Function1<? super SettingsEditor, ?> callback, Continuation continuation) {
        // Delegates the whole page load, including the callback and the suspension, to a new
        // PageLoadTask.
        return new PageLoadTask(this).load(pageIndex, callback, continuation);
    }

    @Override
    public final boolean canHandle(LauncherPrompt channel) {
        // Every channel is accepted, so resolveAction is always eligible.
        return true;
    }

    /** The home appearance the store's widgets are shown with (HomeScreen's most-used tile carries it); null until one is set. */
    public final kotlinx.coroutines.flow.MutableStateFlow<Object> appearance = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    /** The visible app of a package and user (the add-shortcut list's group header), or null. */
    public final synchronized PackageInfoBase findPackage(app.launcher.PackageKey key) {
        // Scans a fresh visible-apps list in slot order and returns the first app whose user key
        // equals the given key; the nested synchronized call reenters the same lock.
        for (Object app : getVisibleApps()) {
            if (key.equals(((PackageInfoBase) app).getUser())) {
                return (PackageInfoBase) app;
            }
        }
        return null;
    }
}
