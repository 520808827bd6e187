package app.launcher;

import java.util.Collections;
import kotlinx.coroutines.flow.StateFlowKt;
import launcher.PackageInfoBase;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The activity-facing app repository: the home screen's items and widgets as flows, whether the
 * icon-pack grid is on, the toolbar requests, and the listeners told when home items change.
 */
public class AppRepositoryImpl implements AppRepository, ItemUpdater, FeedChangeListener {
    public final ArrayList<HsiListListener> listeners = new ArrayList<>();
    public final MutableStateFlow<List<PackageInfoBase>> homeItems;
    public final MutableStateFlow<List<WidgetRow>> widgets;
    public final MutableStateFlow<Boolean> iconPackGridEnabled;
    public final MutableSharedFlow<Object> requestFlow;
    // The items assigned to the fab's tap and swipe (first one runs; empty until assigned).
    public final MutableStateFlow<List<PackageInfoBase>> fabTapItems = StateFlowKt.MutableStateFlow(Collections.emptyList());
    public final MutableStateFlow<List<PackageInfoBase>> fabSwipeItems = StateFlowKt.MutableStateFlow(Collections.emptyList());

    public AppRepositoryImpl(MutableStateFlow<List<PackageInfoBase>> homeItems, MutableStateFlow<List<WidgetRow>> widgets,
            MutableStateFlow<Boolean> iconPackGridEnabled, MutableSharedFlow<Object> requestFlow) {
        this.homeItems = homeItems;
        this.widgets = widgets;
        this.iconPackGridEnabled = iconPackGridEnabled;
        this.requestFlow = requestFlow;
    }

    // Runs the callback on every change the listeners are told of (ProPurchaseManager re-checks its
    // promotion notice).
    public final void observe(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        listeners.add(new HsiListListener() {
            @Override
            public void onItemsUpdated(java.util.Set<PackageInfoBase> allItems, java.util.Set<PackageInfoBase> changedItems, java.util.Set<PackageInfoBase> newItems) {
                callback.invoke();
            }

            @Override
            public void onItemReplaced(HsiGroup group, PackageInfoBase oldItem, PackageInfoBase newItem) {
                callback.invoke();
            }

            @Override
            public void onGroupChanged(HsiGroup group, java.util.List<PackageInfoBase> oldItems, java.util.List<PackageInfoBase> newItems,
                    java.util.Collection<PackageInfoBase> addedItems, java.util.Collection<PackageInfoBase> changedItems, boolean silent) {
                callback.invoke();
            }
        });
    }

    /**
     * The wallpaper's text colour changed (LookState): tells the listeners, on the main thread, that every item changed,
     * so the lists re-bind their icons and labels. The scope is the caller's (LookState's).
     */
    public final void iconCallback(kotlinx.coroutines.CoroutineScope scope) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            java.util.Set<PackageInfoBase> all = new java.util.LinkedHashSet<>(this.homeItems.getValue());
            for (HsiListListener listener : new ArrayList<>(this.listeners)) {
                listener.onItemsUpdated(all, all, java.util.Collections.emptySet());
            }
        });
    }

    /**
     * A feed of the feed store changed: when it is the favourites (source 4), its items (apps, shortcuts) become the home items that the
     * pinned provider shows, and the listeners hear that the pinned-apps group (type 6) changed; when it is the grouped
     * feed (source 5, the home widget stack), its widgets' rows become {@link #widgets} and the listeners hear the
     * widget group (type 5) with them (its old and new item lists are the feed's, the home screen only compares their
     * sizes).
     */
    @Override
    public final void update(b.Feed feed, java.util.List oldItems, java.util.List newItems, java.util.Collection added,
            java.util.Collection removed, boolean forceUpdate, boolean structurallyEqual) {
        if (feed.source == 5) {
            java.util.List<WidgetRow> rows = widgetsOf(newItems);
            this.widgets.setValue(rows);
            for (HsiListListener listener : new ArrayList<>(this.listeners)) {
                listener.onGroupChanged(new WidgetGroup(0, rows), oldItems, newItems, Collections.emptyList(), Collections.emptyList(), false);
            }
            return;
        }
        if (feed.source == 10 || feed.source == 11) {
            // The fab's tap (10) and swipe-up (11) items; the listeners hear the replaced first item (home redraws the fab's icon on 10).
            (feed.source == 10 ? this.fabTapItems : this.fabSwipeItems).setValue(itemsOf(newItems));
            for (HsiListListener listener : new ArrayList<>(this.listeners)) {
                listener.onItemReplaced(new HsiGroup(0, feed.source), (PackageInfoBase) CollectionUtils.firstOrNull(oldItems), (PackageInfoBase) CollectionUtils.firstOrNull(newItems));
            }
        }
        if (feed.source != 4) {
            return;
        }
        java.util.List<PackageInfoBase> old = this.homeItems.getValue();
        java.util.List<PackageInfoBase> apps = itemsOf(newItems);
        // A state flow keeps a value equal to the new one (items are equal by key), so rebuilt items (a rewritten label
        // or icon) go in after an empty list.
        this.homeItems.setValue(Collections.emptyList());
        this.homeItems.setValue(apps);
        for (HsiListListener listener : new ArrayList<>(this.listeners)) {
            listener.onGroupChanged(new HsiGroup(0, 6), old, apps, itemsOf(added), itemsOf(removed), false);
        }
    }

    /**
     * The app model changed (the feed store tells each of its listeners): the favourites and the widget stack drop or
     * replace those items themselves and come back through {@link #update}, so the repository has nothing more to do.
     */
    @Override
    public final void onItemsChanged(java.util.Set changed, java.util.Set added, java.util.Set removed) {
    }

    /** The launcher items (apps, shortcuts) among a feed's items. */
    public static java.util.List<PackageInfoBase> itemsOf(java.util.Collection items) {
        ArrayList<PackageInfoBase> found = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof PackageInfoBase) {
                found.add((PackageInfoBase) item);
            }
        }
        return found;
    }

    /** The rows of the widgets among a feed's items. */
    public static java.util.List<WidgetRow> widgetsOf(java.util.Collection items) {
        ArrayList<WidgetRow> rows = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof ResizableWidgetItem) {
                rows.add(((ResizableWidgetItem) item).createInfo());
            }
        }
        return rows;
    }

    /** The activity resumed last (LookConfig.pendingTransitions, the registry's), weakly held; empty when none is resumed. */
    public final java.lang.ref.WeakReference<ContextHolder2> currentActivity() {
        LookConfig config = (LookConfig) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(LookConfig.class), null);
        ContextHolder2 last = null;
        for (ContextHolder2 activity : config.pendingTransitions) {
            last = activity;
        }
        return new java.lang.ref.WeakReference<>(last);
    }
}
