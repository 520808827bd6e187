package app.launcher;

import androidx.sqlite.db.SupportSQLiteStatement;

import dralalio.launcher.savesystem.Database;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import launcher.PackageInfoBase;
import launcher.WidgetStateStore;

/**
 * One store transaction (WidgetStateStore.loadItemsForPageAsync): on the IO dispatcher, runs the
 * callback inside one database transaction with this task as its SettingsEditor, then rebuilds
 * the store's items from the database, and tells the store's listeners (on the main thread) which items the callback
 * deleted (also when it only added, removed or rewrote rows, so lists showing the items rebuild). The page number says which caller asked (kept for the log).
 * Item types: 0 App, 1 Widget, 2 Shortcut (the ItemId typ of IconPackInfo, ResizableWidgetItem,
 * DialogHandle).
 */
public final class PageLoadTask extends SuspendLambda implements Function2<Object, Object, Object>, SettingsEditor {
    public final WidgetStateStore store;
    public final int page;
    public final Function1 callback;
    /** The items the callback deleted, and the shortcuts the model no longer loads after it: the store's listeners hear that they left (a feed drops them). */
    private final java.util.Set<Object> deleted = new java.util.LinkedHashSet<>();
    /** Whether the callback added, removed or rewrote a stored row (an app installed or removed, a label or icon): the listeners hear of it too. */
    private boolean rewritten;
    /** The Widget and App rows the callback rewrote (a resize, a rebind, a label, an icon): the reloaded items go to the listeners as changed. */
    private final java.util.Set<ItemId> rewrittenItems = new java.util.LinkedHashSet<>();

    public PageLoadTask(WidgetStateStore store) {
        this(store, 0, null, null);
    }

    private PageLoadTask(WidgetStateStore store, int page, Function1 callback, Continuation completion) {
        super(2, completion);
        this.store = store;
        this.page = page;
        this.callback = callback;
    }

    public final Object load(int page, Function1<? super SettingsEditor, ?> callback, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new PageLoadTask(this.store, page, callback, null), continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new PageLoadTask(this.store, this.page, this.callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PageLoadTask) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        Database database = this.store.database;
        // The snapshot is read in the edit's transaction, so another task's rows can't land between its queries.
        LauncherSnapshot[] snapshot = new LauncherSnapshot[1];
        Object value = database.runInTransaction(() -> {
            Object edited = this.callback.invoke(this);
            snapshot[0] = new LauncherSnapshot(database);
            return edited;
        });
        synchronized (this.store) {
            java.util.List<?> shortcuts = this.store.getShortcutsCopy();
            this.store.loadFromConfig(snapshot[0]);
            this.store.invalidateSortedCache();
            // A shortcut the model no longer loads (its row removed, or no longer held: dropped or disabled) left it.
            shortcuts.removeAll(this.store.getShortcutsCopy());
            this.deleted.addAll(shortcuts);
        }
        java.util.Set<Object> changed = new java.util.LinkedHashSet<>();
        for (ItemId id : this.rewrittenItems) {
            Object item = this.store.getItem(id);
            if (item != null) {
                changed.add(item);
            }
        }
        if (!this.deleted.isEmpty() || this.rewritten || !changed.isEmpty()) {
            java.util.Set<Object> removed = java.util.Collections.unmodifiableSet(this.deleted);
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                for (FeedChangeListener listener : this.store.listeners) {
                    listener.onItemsChanged(java.util.Collections.emptySet(), changed, removed);
                }
            });
        }
        return value;
    }

    private Database db() {
        return this.store.database;
    }

    @Override
    public final Object add(Object entry) {
        if (entry instanceof ShortcutRecord) {
            this.rewritten = true;
            return db().shortcutDao().shortcutDao.insertAndReturnId(entry);
        }
        if (entry instanceof AppEntry) {
            return db().appDao().insertionAdapter.insertAndReturnId(entry);
        }
        if (entry instanceof WidgetRow) {
            return putEntry(entry);
        }
        // Other items (a folder's new member) join the store's pending items.
        synchronized (this.store) {
            this.store.pendingItems.add(entry);
        }
        return entry;
    }

    @Override
    public final Object putEntry(Object entry) {
        WidgetRow row = (WidgetRow) entry;
        SupportSQLiteStatement statement = db().compileStatement(
                "INSERT INTO Widget (id, package_name, class_name, user, time_stamp, widget_id, label, normalized_label, width, height, flags, alignment)"
                        + " VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        this.rewritten = true;
        try {
            bindWidget(statement, row);
            // alignment is NOT NULL in the Widget table
            statement.bindLong(12, row.alignment);
            return statement.executeInsert();
        } finally {
            closeStatement(statement);
        }
    }

    @Override
    public final Object update(WidgetRow row) {
        SupportSQLiteStatement statement = db().compileStatement(
                "UPDATE Widget SET id = ?, package_name = ?, class_name = ?, user = ?, time_stamp = ?, widget_id = ?, label = ?,"
                        + " normalized_label = ?, width = ?, height = ?, flags = ? WHERE id = ?");
        try {
            bindWidget(statement, row);
            statement.bindLong(12, row.id);
            statement.executeUpdateDelete();
        } finally {
            closeStatement(statement);
        }
        this.rewrittenItems.add(new ItemId(row.id, 1));
        return row;
    }

    private static void bindWidget(SupportSQLiteStatement statement, WidgetRow row) {
        statement.bindLong(1, row.id);
        bindText(statement, 2, row.packageName);
        bindText(statement, 3, row.className);
        statement.bindLong(4, row.user);
        statement.bindLong(5, row.timeStamp);
        statement.bindLong(6, row.widgetId);
        bindText(statement, 7, row.label);
        bindText(statement, 8, row.normalizedLabel);
        statement.bindLong(9, row.width);
        statement.bindLong(10, row.height);
        statement.bindLong(11, row.flags);
    }

    private static void closeStatement(SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public final Object findItem(Object item) {
        return item instanceof PackageInfoBase ? this.store.resolveItem((PackageInfoBase) item) : getItem(item);
    }

    @Override
    public final Object getItem(Object key) {
        ItemId id = key instanceof PackageInfoBase ? ((PackageInfoBase) key).getItemKey() : (ItemId) key;
        return this.store.getItem(id);
    }

    @Override
    public final void delete(Object key) {
        if (key instanceof PackageInfoBase) {
            this.deleted.add(key);
        }
        removeItem(key instanceof PackageInfoBase ? ((PackageInfoBase) key).getItemKey() : (ItemId) key);
    }

    @Override
    public final void accept(AppEntry row) {
        applyEntry(row);
    }

    @Override
    public final void addEntry(AppEntry entry) {
        // A new entry (id 0, as ItemBuilder builds it) takes the next id: App ids are the store's slot indexes.
        if (entry.id == 0) {
            android.database.Cursor cursor = db().query("SELECT MAX(id) FROM App", null);
            try {
                entry.id = cursor.moveToFirst() ? cursor.getInt(0) + 1 : 1;
            } finally {
                cursor.close();
            }
        }
        db().appDao().insertionAdapter.insert(entry);
        this.rewritten = true;
    }

    @Override
    public final void addRecord(ShortcutRecord record) {
        db().shortcutDao().shortcutDao.insert(record);
    }

    @Override
    public final void removeItem(ItemId id) {
        String table = id.typ == 0 ? "App" : id.typ == 1 ? "Widget" : "Shortcut";
        SupportSQLiteStatement statement = db().compileStatement("DELETE FROM " + table + " WHERE id = ?");
        try {
            statement.bindLong(1, id.sub);
            statement.executeUpdateDelete();
        } finally {
            closeStatement(statement);
        }
        this.rewritten = true;
    }

    @Override
    public final void applyEntry(AppEntry entry) {
        this.rewritten = true;
        this.rewrittenItems.add(new ItemId(entry.id, 0));
        db().appDao().updateAdapter.handle(entry);
        // The update adapter writes the partial AppItem row; the App row's rank and icon are written beside it, when the
        // entry holds them (a model app's snapshot, IconPackInfo.createSnapshot, holds neither: its row keeps its own).
        if (entry.icon == null) {
            return;
        }
        SupportSQLiteStatement statement = db().compileStatement("UPDATE App SET rank = ?, icon = ? WHERE id = ?");
        try {
            statement.bindLong(1, entry.rank);
            statement.bindBlob(2, entry.icon);
            statement.bindLong(3, entry.id);
            statement.executeUpdateDelete();
        } finally {
            closeStatement(statement);
        }
    }

    @Override
    public final void saveRecord(ShortcutRecord record) {
        this.rewritten = true;
        new ShortcutUpdateAdapter(db(), 0).handle(record);
    }

    @Override
    public final void saveItem(Object item) {
        if (item instanceof WidgetRow) {
            update((WidgetRow) item);
        } else if (item instanceof ResizableWidgetItem) {
            update(((ResizableWidgetItem) item).createInfo());
        } else if (item instanceof IconPackInfo) {
            applyEntry(((IconPackInfo) item).createSnapshot());
        } else if (item instanceof ShortcutRecord) {
            saveRecord((ShortcutRecord) item);
        }
    }

    @Override
    public final void addItem(Object item) {
        if (item == null) {
            return;
        }
        if (item instanceof ItemId) {
            removeItem((ItemId) item);
        } else if (item instanceof ResizableWidgetItem) {
            putEntry(((ResizableWidgetItem) item).createInfo());
        } else if (item instanceof IconPackInfo) {
            addEntry(((IconPackInfo) item).createSnapshot());
        } else {
            add(item);
        }
    }

    @Override
    public final FolderSource getItemSource() {
        return this.store.folderSource;
    }

    /** Marks the request as served by this task from now (SyncFetchLambda: a cached read under the store's lock). */
    public final void begin(RequestInfo request) {
        request.beganAt = System.currentTimeMillis();
        request.endedAt = 0L;
    }

    /** Marks the request as done; its page's load is over. */
    public final void end(RequestInfo request) {
        request.endedAt = Math.max(System.currentTimeMillis(), request.beganAt);
    }
}
