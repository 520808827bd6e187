/*
 * Tests PackageInfoBase's key rules through two minimal subclasses: Item fills the constructor
 * with a fixed package key, the HOME container and ItemParams built from no-op collaborators, and
 * StoredShortcut adds the IconPackKey interface. Equality is checked between items that differ
 * only in label or key, and validateKey is run on keys inside and just past the bounds of each
 * part.
 */
package launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import app.launcher.ContainerType;
import app.launcher.ItemId;
import app.launcher.ItemInfo;
import app.launcher.ItemParams;
import app.launcher.PackageKey;
import app.launcher.ViewOptions;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.launcher.IconLoader2;
import app.launcher.IconPackSource;
import app.launcher.ItemHolder;
import app.launcher.LoadCallbacks;
import dralalio.launcher.savesystem.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageInfoBaseTest {
    /**
     * Room Database subclass with a null open helper and tracker; it only fills the database slot
     * of ItemParams and is never opened here.
     */
    private static final Database DATABASE = new Database() {
        @Override
        protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
            return null;
        }

        @Override
        protected InvalidationTracker createInvalidationTracker() {
            return null;
        }

        @Override
        public void clearAllTables() {
        }
    };

    private static ItemParams params() {
        // Every collaborator interface is implemented with empty bodies; the two null arguments
        // are left unset.
        return new ItemParams(RuntimeEnvironment.getApplication(), new IconCacheStore(), null, DATABASE,
                new IconLoader2() { }, new IconPackSource() { public void reset() { } public app.launcher.PackListener getApplyDependencies() { return null; } }, new ItemHolder() { }, null, new LoadCallbacks() { });
    }

    /**
     * Container with type id 1 and parent 0 that holds no items and ignores saves.
     */
    private static final ContainerType HOME = new ContainerType() {
        public int getTypeId() { return 1; }
        public int getParentId() { return 0; }
        public List getItems() { return Collections.emptyList(); }
        public void saveItems(Collection items, boolean notify) { }
    };

    private static class Item extends PackageInfoBase {
        Item(ItemId key, String label) {
            // All items share PackageKey("p", null), so instances differ only in ItemId and label.
            super(new PackageKey("p", null), key, label, "", 0, HOME, params());
        }

        @Override
        public Drawable createIcon(Context context) {
            return null;
        }

        @Override
        public void bindView(ItemInfo sender, View v, ViewOptions params, Bundle bundle) {
        }
    }

    /**
     * IconPackKey is its only difference from Item, and the last assertion shows validateKey
     * rejects the same key on a plain Item.
     */
    private static final class StoredShortcut extends Item implements IconPackKey {
        StoredShortcut(ItemId key) {
            super(key, "s");
        }
    }

    @Test
    public void equalityFollowsTheKeyOnly() {
        // Labels "a" and "b" don't affect equality; only the ItemId's parts do.
        assertEquals(new Item(new ItemId(5, 2), "a"), new Item(new ItemId(5, 2), "b"));
        assertNotEquals(new Item(new ItemId(5, 2), "a"), new Item(new ItemId(6, 2), "a"));
    }

    @Test
    public void validateKeyChecksBitRangesAndPersistability() {
        new StoredShortcut(new ItemId(5, 2)).validateKey();
        // Rejected cases sit just past the valid ones: a first part of 0, a first part of 1 << 24
        // (16,777,216), and a second part of 256 (1 << 8).
        assertThrows(IllegalStateException.class, () -> new StoredShortcut(new ItemId(0, 2)).validateKey());
        assertThrows(IllegalStateException.class, () -> new StoredShortcut(new ItemId(1 << 24, 2)).validateKey());
        assertThrows(IllegalStateException.class, () -> new StoredShortcut(new ItemId(5, 256)).validateKey());
        assertThrows(IllegalStateException.class, () -> new Item(new ItemId(5, 2), "a").validateKey());
    }
}
