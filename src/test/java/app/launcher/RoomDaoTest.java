/*
 * Runs the DAO and adapter classes against a fresh in-memory Room database, opened before each
 * test and closed after it. Main-thread queries are allowed, so every call runs synchronously on
 * the test thread. The tests cover a purchase round trip with a null column, row ids for shortcut
 * id zero, the feed delete migration, DeleteQuery's SQL text, and app updates, lookups and
 * deletes.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import dralalio.launcher.savesystem.Database;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RoomDaoTest {
    private Database db;

    @Before
    public void open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void purchasesReadBackWithNullTextColumns() {
        PurchaseDao dao = new PurchaseDao(db);
        // orderId is null here and must come back as null, not as an empty string.
        dao.insertionAdapter.insert(new Purchase("token", "pro", 42L, null, "jwt", 3));
        ArrayList purchases = dao.getAllPurchases();
        assertEquals(1, purchases.size());
        Purchase purchase = (Purchase) purchases.get(0);
        assertEquals("token", purchase.purchaseToken);
        assertEquals(42L, purchase.purchaseTime);
        assertNull(purchase.orderId);
        assertEquals("jwt", purchase.jwt);
        assertEquals(3, purchase.flags);
    }

    @Test
    public void shortcutIdZeroGetsANewRowId() {
        ShortcutInsertAdapter adapter = new ShortcutInsertAdapter(db, 0);
        // An id of 0 gets the next row id, so two inserts give consecutive ids.
        long first = adapter.insertAndReturnId(shortcut(0));
        long second = adapter.insertAndReturnId(shortcut(0));
        assertEquals(first + 1, second);
        // A nonzero id such as 42 is kept as given and returned.
        assertEquals(42L, adapter.insertAndReturnId(shortcut(42)));
    }

    @Test
    public void zeroTypeFeedMigrationDeletesOnlyBlacklistItems() {
        FeedRowWriter writer = new FeedRowWriter(db, 0);
        writer.insert(new FeedRow(9, 0, new ItemId(5, 2), 0, 1L, 0));
        writer.insert(new FeedRow(9, 0, new ItemId(6, 0), 1, 1L, 0));
        writer.insert(new FeedRow(8, 0, new ItemId(5, 2), 0, 1L, 0));
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // The migration action runs directly on the raw SupportSQLiteDatabase, outside any Room
        // migration.
        DeleteZeroTypeFeedAction.INSTANCE.invoke(sql);
        // Ordering by id fixes the cursor positions the assertions read.
        Cursor cursor = sql.query("SELECT id, item_type FROM Feed ORDER BY id");
        try {
            // Two rows are left; ordered by id, the first is row 8 and the second has item_type 0.
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(8, cursor.getInt(0));
            cursor.moveToNext();
            assertEquals(0, cursor.getInt(1));
        } finally {
            // This runs in finally, so the cursor is closed even when an assertion fails.
            cursor.close();
        }
    }

    @Test
    public void deleteQueryKindPastTwoDeletesWidgets() {
        // Kind 1 builds the App delete statement.
        assertEquals("DELETE FROM App", new DeleteQuery(null, db, 1).createQuery());
        // Kind 5 builds the Widget statement, which ends in a space, so the expected text must
        // include it.
        assertEquals("DELETE FROM Widget ", new DeleteQuery(null, db, 5).createQuery());
    }

    @Test
    public void appDaoUpdatesDeletesAndNeverMatchesNullClass() {
        AppDao dao = new AppDao(db);
        ArrayList apps = new ArrayList();
        apps.add(app(1, "cls"));
        apps.add(app(2, null));
        dao.insertApps(apps);
        AppEntry renamed = app(1, "cls");
        renamed.label = "Renamed";
        // The update matches on id 1, so the lookup by package "pkg", class "cls" and 0L returns
        // the new label.
        dao.updateAdapter.handle(renamed);
        assertEquals("Renamed", dao.findApp("pkg", "cls", 0L).label);
        // A NULL class binds as NULL, and "= NULL" matches no row, not even the one stored with it.
        assertNull(dao.findAppId("pkg", null, 0L));
        ArrayList ids = new ArrayList();
        ids.add(1);
        // Deleting id 1 leaves only the entry with the null class.
        dao.deleteApps(ids);
        assertEquals(1, dao.getAllApps().length);
        // The package lookup still finds id 2, although the class lookup above cannot match its
        // null class.
        assertEquals(2, dao.findIdsByPackage("pkg", 0L)[0]);
    }

    /**
     * Builds an app entry with the given id and class name; package "pkg" and the other values are
     * the same for every entry.
     */
    private static AppEntry app(int id, String className) {
        AppEntry entry = new AppEntry(id, "pkg", className, 0L, 0, 0, 1L, 0L, 0L, 0L, 0, 0, 0L, 0, null);
        entry.label = "Label";
        return entry;
    }

    /**
     * The "s" + id value means both id-0 shortcuts carry "s0", and both still insert with distinct
     * row ids.
     */
    private static ShortcutRecord shortcut(int id) {
        return new ShortcutRecord(id, "pkg", "cls", 0L, "s" + id, null, null, "Label", null, "label",
                0, null, 0L, 0, 0, 0, 0, null, null, 0, null);
    }
}
