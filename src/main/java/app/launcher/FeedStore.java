/*
 * Holds the launcher's feeds and keeps them in step with the item model. The constructor builds
 * fixed sections, each stored in a 15-slot array at the index given by its source number. It fills
 * them and per-index child feeds from a snapshot, then registers the store as a model listener.
 * Item changes fan out to sections, child feeds, weakly cached groups and then registered
 * listeners. Feed changes are passed to listeners and, unless they are updates, saved on the IO
 * dispatcher. Group loading, existence checks and clearing run Room queries directly and block the
 * caller.
 */
package app.launcher;

import launcher.PackageInfoBase;
import launcher.WidgetStateStore;
import b.Feed;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import android.content.SharedPreferences;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class FeedStore extends ActionHandler implements FeedChangeListener, ItemUpdater, FeedListener, AnalyticsSettings, IconModel {

    public final CoroutineScope scheduler;
    public final FeedQueries dataStore;
    public final AppMapHolder registry;
    /**
     * Indexed by each feed's source number; slots with no feed stay null, and every loop over this
     * array skips them.
     */
    public final Feed[] sections;
    /**
     * Child feeds keyed by an Integer: the work-profile row index in the constructor, the packed
     * item key in findSection.
     */
    public final LinkedHashMap children;
    /**
     * Groups built by loadFeedGroup, keyed by packed item key; every read and write synchronizes
     * on this map itself.
     */
    public final WeakHashMap cache;
    /**
     * Walked from last to first by both notification paths, so the most recently added listener
     * hears first.
     */
    public final ArrayList listeners;
    /**
     * Only appended to, by onItemUpdated; nothing in this class reads it.
     */
    public final ArrayList pending;
    public final Feed starred;
    public final SettingsFeed settingsFeed;
    public final Feed recent;
    public final Feed allFeed;
    public final Feed unreadFeed;
    public final Feed batchedAppsFeed;
    public final Feed downloadedFeed;
    public final ConsentPageBuilder groupedFeed;
    public final FeedCounter unreadCounter;
    public final FeedCounter starCounter;
    public final FeedCounter pendingCounter;
    public final FeedCounter hiddenCounter;

    public FeedStore(CoroutineScope scheduler, FeedQueries dataStore,
                     AppMapHolder registry, LauncherSnapshot snapshot,
                     SharedPreferences prefs) {
        this.scheduler = scheduler;
        this.dataStore = dataStore;
        this.registry = registry;
        // Fifteen slots, matching the row.index < 15 filter and the fill loop bound below.
        this.sections = new Feed[15];
        this.children = new LinkedHashMap();
        this.cache = new WeakHashMap();
        this.listeners = new ArrayList();
        this.pending = new ArrayList();

        Feed starred = new Feed(this, 4, 0, null, null, 24);
        this.starred = starred;
        SettingsFeed settingsFeed = new SettingsFeed(this, registry, prefs);
        this.settingsFeed = settingsFeed;
        Feed recent = new Feed(this, 6, 0, null, null, 24);
        this.recent = recent;
        Feed allFeed = new Feed(this, 7, 0, null, null, 24);
        this.allFeed = allFeed;
        Feed unreadFeed = new Feed(this, 1, 0, null, null, 24);
        this.unreadFeed = unreadFeed;
        Feed batchedAppsFeed = new Feed(this, 8, 0, null, null, 24);
        this.batchedAppsFeed = batchedAppsFeed;
        Feed downloadedFeed = new Feed(this, 3, 0, null, null, 24);
        this.downloadedFeed = downloadedFeed;
        // Not kept in a field; with source 14 it is reachable only as sections[14].
        Feed modifiedFeed = new Feed(this, 14, 0, null, null, 24);
        this.groupedFeed = new ConsentPageBuilder(this, 5, 0, null, 24);
        this.unreadCounter = new FeedCounter(this, this, 10);
        this.starCounter = new FeedCounter(this, this, 11);
        this.pendingCounter = new FeedCounter(this, this, 12);
        this.hiddenCounter = new FeedCounter(this, this, 13);

        Feed[] feeds = new Feed[]{
                settingsFeed, recent, unreadFeed, starred, batchedAppsFeed,
                downloadedFeed, allFeed, this.groupedFeed, this.unreadCounter,
                this.starCounter, this.pendingCounter, this.hiddenCounter,
                modifiedFeed};
        // Each feed overwrites whatever its source slot held, so two feeds sharing a source leave
        // only the later one.
        for (Feed feed : (List<Feed>) Arrays.asList(feeds)) {
            this.sections[feed.source] = feed;
        }

        // These lists link related feeds: for example, allFeed lists unreadFeed, starred and
        // settingsFeed, and starred lists allFeed back.
        unreadFeed.children = Arrays.asList(new Feed[]{allFeed, settingsFeed});
        starred.children = Collections.singletonList(allFeed);
        allFeed.children = Arrays.asList(new Feed[]{unreadFeed, starred, settingsFeed});
        settingsFeed.children = Arrays.asList(new Feed[]{recent});

        // Primary rows are bucketed by index. Rows with index 15 or more, or whose item the
        // registry cannot find, are dropped. For rows (4,A), (4,B), (20,C), lists[4] becomes [A,B]
        // and C is ignored.
        ArrayList[] lists = new ArrayList[15];
        for (FeedRow row : snapshot.primaryProfileItems) {
            if (row.index < 15) {
                PackageInfoBase item = ((WidgetStateStore) this.registry).findItem(row.infoId, true);
                if (item != null) {
                    ArrayList list = lists[row.index];
                    if (list == null) {
                        list = new ArrayList();
                        lists[row.index] = list;
                    }
                    list.add(item);
                }
            }
        }
        // sourceIdx advances in step with i, so bucket i goes to sections[i]. A bucket whose slot
        // has no feed is discarded.
        int sourceIdx = 0;
        for (int i = 0; i < 15; i++) {
            ArrayList list = lists[i];
            boolean handled = list != null;
            Feed section = this.sections[sourceIdx];
            if (handled) {
                if (section != null) {
                    List listA = null;
                    // items gets a sorted copy when the section has a comparator, while
                    // currentItems keeps the unsorted list in row order.
                    if (section.comparator != null) {
                        listA = CollectionUtils.sorted(list, section.comparator);
                    } else {
                        listA = list;
                    }
                    section.items = listA;
                    section.currentItems.set(list);
                }
            }
            sourceIdx++;
        }
        // Starting lastIndex at the final row's index means nothing is flushed before the first
        // item. For indexes 2,2,5,5, the switch to 2 has an empty group. The switch to 5 stores
        // [first two] under 2, and the tail stores the rest under 5.
        FeedRow[] workProfileItems = snapshot.workProfileItems;
        if (workProfileItems.length != 0) {
            FeedRow lastRow = (FeedRow) ArraysKt.last(workProfileItems);
            int lastIndex = lastRow.index;
            ArrayList children = new ArrayList();
            // Consecutive rows with the same index are grouped into one child section.
            for (FeedRow row : workProfileItems) {
                PackageInfoBase item = ((WidgetStateStore) this.registry).findItem(row.infoId, true);
                if (item == null) {
                    continue;
                }
                int currentIndex = row.index;
                // If an index reappears after a different one (2,5,2), the later run replaces the
                // earlier child under the same key.
                if (currentIndex != lastIndex) {
                    if (!children.isEmpty()) {
                        Feed child = new Feed(this, lastIndex, 1, children, null, 16);
                        this.children.put(lastIndex, child);
                        children = new ArrayList();
                    }
                    lastIndex = currentIndex;
                }
                children.add(item);
            }
            if (!children.isEmpty()) {
                Feed child = new Feed(this, lastIndex, 1, children, null, 16);
                this.children.put(lastIndex, child);
            }
        }
        // Registration comes after every feed is built and filled, so change callbacks arrive only
        // after the sections are populated.
        WidgetStateStore modelService = (WidgetStateStore) this.registry;
        modelService.listeners.add(this);
        this.feed = settingsFeed;
    }

    public final ConsentPageBuilder loadFeedGroup(PackageInfoBase item) {
        // Invalid items get no group and are neither queried nor cached.
        if (!item.isValid()) return null;

        int source = item.getItemKey().pack();
        PrivacyDialogLambda builder = new PrivacyDialogLambda(this, source);
        Integer key = Integer.valueOf(source);
        // The first cache check lets a hit return without touching the database.
        synchronized (this.cache) {
            Object cached = this.cache.get(key);
            if (cached != null) {
                return (ConsentPageBuilder) cached;
            }
        }

        // On a miss, the query and the item lookup run outside the lock, so other threads are not
        // held during the blocking read.
        FeedQueries queries = this.dataStore;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "\n        SELECT item_id AS id, item_type AS type FROM Feed\n        WHERE id = (?)\n            AND type = (?)\n        ORDER BY item_index\n        ", 2);
        // The packed key fills the first parameter and the constant 3 the second; rows come back
        // in item_index order.
        query.bindLong(1, source);
        query.bindLong(2, 3);
        AppDatabase database = queries.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        ArrayList feedEntries;
        // The finally block closes the cursor and releases the pooled query even if reading a row
        // throws.
        try {
            feedEntries = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                int type = cursor.getInt(1);
                feedEntries.add(new ItemId(id, type));
            }
        } finally {
            cursor.close();
            query.release();
        }
        ArrayList items = ((WidgetStateStore) this.registry).findItems(feedEntries, true);

        // This second check under the lock means that if another thread stored a group during the
        // query, that group is returned and this thread's result is dropped.
        synchronized (this.cache) {
            Object value = this.cache.get(key);
            if (value == null) {
                value = (Feed) builder.invoke(items);
                this.cache.put(key, value);
            }
            return (ConsentPageBuilder) value;
        }
    }

    /**
     * Deletes through the shared clear statement inside a transaction, blocking the caller.
     */
    public final void deleteFeeds() {
        FeedQueries queries = this.dataStore;
        AppDatabase database = queries.database;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement clearStatement = queries.clearStatement;
        SupportSQLiteStatement statement = clearStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(statement);
        }
    }

    /**
     * Unlike loadFeedGroup, this matches on the key's sub and typ fields rather than its packed
     * value.
     */
    public final boolean hasFeed(PackageInfoBase item) {
        ItemId key = item.getItemKey();
        int id = key.sub;
        FeedQueries queries = this.dataStore;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "\n        SELECT EXISTS(\n            SELECT 1 FROM Feed\n            WHERE item_id = (?)\n                AND item_type = (?)\n        )\n        ", 2);
        query.bindLong(1, id);
        query.bindLong(2, key.typ);
        AppDatabase database = queries.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        int result;
        try {
            // EXISTS yields 1 or 0; an empty cursor is also read as 0, so the method returns
            // false.
            result = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
        return result != 0;
    }

    public final Feed findSection(PackageInfoBase item, boolean createIfNone) {
        if (!item.isValid()) return null;
        // Uses the same packed key as the children map, so a feed created here is also reached by
        // onItemsChanged.
        int key = item.getItemKey().pack();
        Feed feed = (Feed) this.children.get(key);
        if (createIfNone && (feed == null || !feed.hasItems())) {
            feed = null;
        } else if (feed == null) {
            feed = new Feed(this, key, 1, null, null, 24);
            this.children.put(key, feed);
        }
        return feed;
    }

    @Override
    public final void onItemsChanged(Set addedItems, Set modifiedItems, Set removedItems) {
        for (Feed section : this.sections) {
            if (section != null) {
                section.onItemsChanged(addedItems, modifiedItems, removedItems);
            }
        }
        // The emptiness check skips walking removedItems when there are no children to drop.
        if (!this.children.isEmpty()) {
            for (Object item : removedItems) {
                this.children.remove(Integer.valueOf(((PackageInfoBase) item).getItemKey().pack()));
            }
        }
        for (Feed child : (Collection<Feed>) this.children.values()) {
            child.onItemsChanged(addedItems, modifiedItems, removedItems);
        }
        ArrayList<Feed> sections;
        synchronized (this.cache) {
            // The cached groups are copied under the lock and notified after it is released, so
            // callbacks never run while holding it.
            sections = new ArrayList<>(this.cache.values());
        }
        for (Feed section : sections) {
            section.onItemsChanged(addedItems, modifiedItems, removedItems);
        }
        List listeners = this.listeners;
        if (!listeners.isEmpty()) {
            // The next index is taken before each call. A listener that removes itself only shifts
            // entries already visited, and one added during the walk is not reached.
            int i = listeners.size() - 1;
            if (i >= 0) {
                while (true) {
                    FeedChangeListener listener = (FeedChangeListener) listeners.get(i);
                    int j = i - 1;
                    listener.onItemsChanged(addedItems, modifiedItems, removedItems);
                    if (j < 0) {
                        break;
                    }
                    i = j;
                }
            }
        }
    }

    @Override
    public final void update(Feed section, List itemsToAdd,
                              List itemsToUpdate,
                              Collection itemsToDelete, Collection itemsInFeed,
                              boolean isSaving, boolean isUpdate) {
        TraceLog logSink = TraceLog.sink;
        logSink.log("onFeedChanged: " + section);
        List listeners = this.listeners;
        if (!listeners.isEmpty()) {
            int i = listeners.size() - 1;
            if (i >= 0) {
                while (true) {
                    ItemUpdater listener = (ItemUpdater) listeners.get(i);
                    int next = i - 1;
                    listener.update(section, itemsToAdd, itemsToUpdate, itemsToDelete, itemsInFeed, isSaving, isUpdate);
                    if (next < 0) {
                        break;
                    }
                    i = next;
                }
            }
        }
        // Updates and PlaceholderFeed sections are never persisted.
        if (isUpdate || section instanceof PlaceholderFeed) return;

        // The items are read on the calling thread when the task is launched, not when it runs on
        // the IO dispatcher.
        List itemsForSection = section.items;
        String message = "Saving " + section;
        logSink.log(message);

        CoroutineContext context = Dispatchers.getIO();
        ReplaceItemsTask task = new ReplaceItemsTask(itemsForSection, this, section, null);
        CoroutineUtils.launch(this.scheduler, context, task, 2);
    }

    @Override
    public final void onItemUpdated(Feed changed, PackageInfoBase modified, PackageInfoBase updated) {
        PairItems items = new PairItems(changed, modified, updated, 3);
        this.pending.add(items);
    }

    /**
     * Duplicates are not checked, so a listener added twice is notified twice.
     */
    public final void addListener(ItemUpdater listener) {
        this.listeners.add(listener);
    }

    /** The home widget page (the grouped feed): WidgetCreator compares a target page with it. */
    public final ConsentPageBuilder getScreen() {
        return this.groupedFeed;
    }

    /** The feed the home screen shows (the settings feed): ScreenHost.requestRefresh offers the feed settings while it has no children. */
    public Feed feed;

    /** The feed section the feed screen currently shows (null when none is open); category suggestions offer folder 90 for it. */
    public ContainerType currentSection;

    /** Performs the search section's actions (the "googlequicksearch" command). */
    public final SearchActionHandler actionHandler = new SearchActionHandler();

    /** Saves a shortcut the add-shortcut screen pinned (ShortcutCreationJob) into the container it was added to. */
    public final void savePinned(Object item, ContainerType container) {
        // Works on a copy of the container's items. A non-PackageInfoBase value, or an item the
        // list already contains by equals, leaves the container unsaved.
        java.util.List<PackageInfoBase> items = new java.util.ArrayList<>(container.getItems());
        if (item instanceof PackageInfoBase && !items.contains(item)) {
            items.add((PackageInfoBase) item);
            container.saveItems(items, true);
        }
    }

    /** AddItemActivity's pin (pinShortcut, in the background): the pinned item goes into its destination feed, as savePinned, on the main thread, where home's list follows the feed. */
    @Override
    public final void handleAction(PackageInfoBase item, Object destination) {
        // Posts and returns at once, so the caller does not wait for the save, and the container
        // cast happens when the posted task runs.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> savePinned(item, (ContainerType) destination));
    }

    /** The store places pinned items only; a tile sheet's action goes to the sheet's own handler. */
    @Override
    public final void handle(HandledAction action) {
        // Always throws, whatever the action.
        throw new UnsupportedOperationException("FeedStore handles pinned items only: " + action);
    }

    /** The item store's shortcuts and widgets that no feed holds (hasFeed); blocking, it reads the database. */
    @Override
    public final List<PackageInfoBase> getUnusedItems() {
        ArrayList<PackageInfoBase> unused = new ArrayList<>();
        // Only DialogHandle and ResizableWidgetItem values are candidates. Each runs one hasFeed
        // query, so the cost grows with the item map.
        for (Object value : ((WidgetStateStore) this.registry).getItemMap().values()) {
            if ((value instanceof DialogHandle || value instanceof ResizableWidgetItem) && !hasFeed((PackageInfoBase) value)) {
                unused.add((PackageInfoBase) value);
            }
        }
        return unused;
    }

    /**
     * Removes every item of the three sets from the store's feeds (sections, item groups, loaded groups and
     * listeners), as the model's change callback does for removed items.
     */
    public final void removeFeeds(Set<Object> first, Set<Object> second, Set<Object> third) {
        // The LinkedHashSet merges the three sets without duplicates, so {A}, {A,B}, {} yields
        // {A,B}.
        java.util.LinkedHashSet<Object> removed = new java.util.LinkedHashSet<>(first);
        removed.addAll(second);
        removed.addAll(third);
        // An empty union sends nothing. Otherwise only removal paths run, because the added and
        // modified sets are empty.
        if (!removed.isEmpty()) {
            onItemsChanged(Collections.emptySet(), Collections.emptySet(), removed);
        }
    }

    /** A resettable value of the store (a settings row resets it to its first value, none, and reloads its page). */
    public final ValueHolder valueHolder = new ValueHolder((ValueProvider) null);

    /** The items the app list offers (a selection list's item source): the model's apps less the hidden ones, and its stored shortcuts, by label. */
    public final List<PackageInfoBase> getItems() {
        WidgetStateStore model = (WidgetStateStore) this.registry;
        ArrayList<PackageInfoBase> items = new ArrayList<>();
        // Apps contained in settingsFeed are left out. Shortcuts are all added without that filter
        // before the combined list is sorted.
        for (Object app : model.getVisibleApps()) {
            if (!this.settingsFeed.containsItem((PackageInfoBase) app)) {
                items.add((PackageInfoBase) app);
            }
        }
        for (Object shortcut : model.getShortcutsCopy()) {
            items.add((PackageInfoBase) shortcut);
        }
        Collections.sort(items, PackageInfoBase.Companion.getSPAN_3());
        return items;
    }
}
