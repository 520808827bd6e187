/*
 * Checks the launcher's database setup job against three starting states: an old schema-version 40
 * file written by hand, no file at all, and a version 39 file. Each test runs
 * DatabaseSetupCoroutine to completion on the IO dispatcher and inspects the LauncherSnapshot it
 * returns. The old file carries rows chosen so that each migration step leaves a visible trace.
 * Every test that gets a snapshot closes its database in a finally block.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseSetupTest {
    /**
     * The Robolectric application; its database path is the one the setup job opens, so files
     * written here are the ones it finds.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Writes a "DataBase" file at the given schema version, as an older install left it. */
    private void writeOldDatabase(int version) {
        // SQLite cannot create a file in a directory that does not exist, so the databases
        // directory is made first.
        context.getDatabasePath("DataBase").getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("DataBase"), null);
        db.execSQL("CREATE TABLE AppEntity (id INTEGER PRIMARY KEY, package_name TEXT, class_name TEXT)");
        db.execSQL("CREATE UNIQUE INDEX index_AppEntity_package_name_class_name ON AppEntity (package_name, class_name)");
        db.execSQL("CREATE TABLE ShortcutEntity (id INTEGER PRIMARY KEY)");
        db.execSQL("CREATE TABLE WidgetEntity (id INTEGER PRIMARY KEY)");
        db.execSQL("CREATE TABLE NSCEntity (id INTEGER PRIMARY KEY)");
        db.execSQL("CREATE TABLE Feed (id INTEGER NOT NULL, type INTEGER NOT NULL, item_index INTEGER NOT NULL, upload_timestamp INTEGER NOT NULL, flags INTEGER NOT NULL, item_id INTEGER, item_type INTEGER, PRIMARY KEY (id, type, item_id, item_type))");
        db.execSQL("CREATE TABLE App (id INTEGER PRIMARY KEY NOT NULL, package_name TEXT, class_name TEXT, user INTEGER NOT NULL, flags INTEGER NOT NULL, icon_color INTEGER NOT NULL, version_code INTEGER NOT NULL, install_date INTEGER NOT NULL, added_to_db_date INTEGER NOT NULL, last_updated_date INTEGER NOT NULL, usage INTEGER NOT NULL, store_cat INTEGER NOT NULL, categories INTEGER NOT NULL, custom_icon_id INTEGER, label TEXT, normalized_label TEXT)");
        db.execSQL("CREATE TABLE Shortcut (id INTEGER PRIMARY KEY, package_name TEXT, class_name TEXT, user INTEGER NOT NULL, shortcut_id TEXT, launch_intents TEXT, label TEXT, normalized_label TEXT, flags INTEGER NOT NULL, type INTEGER NOT NULL, usage INTEGER NOT NULL, icon_color INTEGER NOT NULL, custom_icon_id INTEGER)");
        db.execSQL("CREATE TABLE Widget (id INTEGER PRIMARY KEY, package_name TEXT, class_name TEXT, user INTEGER NOT NULL, time_stamp INTEGER NOT NULL, widget_id INTEGER NOT NULL, label TEXT, normalized_label TEXT, width INTEGER NOT NULL, height INTEGER NOT NULL, flags INTEGER NOT NULL, alignment INTEGER NOT NULL)");
        db.execSQL("INSERT INTO AppEntity VALUES (1, 'a.b', 'a.b.Main')");
        // an app item (type 1) whose id still packs its type in bits 16 and up
        db.execSQL("INSERT INTO Feed VALUES (" + 0x30005 + ", 1, 0, 0, 0, 1, 0)");
        // Two widgets with alignment 1 and 2 give the 45 -> 46 step one row for each of its two
        // rewrites.
        db.execSQL("INSERT INTO Widget VALUES (1, 'p', 'c', 0, 0, 11, 'w1', 'w1', 2, 2, 0, 1)");
        db.execSQL("INSERT INTO Widget VALUES (2, 'p', 'c', 0, 0, 12, 'w2', 'w2', 2, 2, 0, 2)");
        // The stored version is what the setup reads to pick its migration steps; the third test
        // stores 39, one below the first step.
        db.setVersion(version);
        db.close();
    }

    /** Runs LauncherStartup's database job off the main thread, as the IO dispatcher does. */
    private LauncherSnapshot runSetup() throws InterruptedException {
        // runBlocking holds the test thread until the job returns its snapshot and rethrows
        // anything the job throws. The null continuation is fine because runBlocking supplies its
        // own.
        return (LauncherSnapshot) BuildersKt.runBlocking(Dispatchers.getIO(),
                (Function2) new DatabaseSetupCoroutine(context, null));
    }

    @Test
    public void version40FileIsMigratedTo54AndLoaded() throws Exception {
        writeOldDatabase(40);
        LauncherSnapshot snapshot = runSetup();
        try {
            // 45 -> 46 shifts widget alignment 1 -> 0 and 2 -> 1 (in that order)
            assertEquals(0, ((WidgetRow) snapshot.widgets.get(0)).alignment);
            assertEquals(1, ((WidgetRow) snapshot.widgets.get(1)).alignment);
            // 43 -> 44 moves the type into bits 24 and up
            assertEquals(java.util.Collections.singletonList(0x03000005), snapshot.folders);
            // Selecting rank and user fails if either column is missing, so a row coming back
            // shows that both added columns exist.
            Cursor cursor = snapshot.database.getOpenHelper().getReadableDatabase()
                    .query("SELECT rank, user FROM AppEntity");
            assertTrue(cursor.moveToFirst()); // 40 -> 41 added rank, 42 -> 43 added user
            cursor.close();
            assertEquals(54, snapshot.database.getOpenHelper().getReadableDatabase().getVersion());
        } finally {
            // Closing releases the file so the next test can delete or rewrite it.
            snapshot.database.close();
        }
    }

    @Test
    public void freshInstallCreatesVersion54AndLoadsAnAppWrittenThroughAppDao() throws Exception {
        // Removing any leftover file makes the setup take the create path instead of the migrate
        // path.
        context.deleteDatabase("DataBase");
        LauncherSnapshot fresh = runSetup();
        try {
            assertEquals(54, fresh.database.getOpenHelper().getReadableDatabase().getVersion());
            java.util.ArrayList apps = new java.util.ArrayList();
            apps.add(new AppEntry(7, "a.b", "a.b.Main", 0L, 0, 0, 1L, 0L, 0L, 0L, 0, 0, 0L, 0, null));
            // The insert and the reload run inside runBlocking on the IO dispatcher, the same way
            // the setup job runs. Building a new LauncherSnapshot from the same database reads
            // back what insertApps wrote.
            LauncherSnapshot reloaded = (LauncherSnapshot) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) -> {
                fresh.database.appDao().insertApps(apps);
                return new LauncherSnapshot(fresh.database);
            });
            assertEquals(1, reloaded.apps.length);
            assertEquals("a.b.Main", reloaded.apps[0].className);
            // The only app row has id 7, so the highest id loaded is 7.
            assertEquals(7, reloaded.maxAppId);
        } finally {
            fresh.database.close();
        }
    }

    @Test
    public void versionBelowTheChainHasNoMigrationPath() throws Exception {
        writeOldDatabase(39);
        try {
            runSetup();
            fail("a version 39 file has no registered migration");
        } catch (IllegalStateException expected) {
            // The failure message has to name the whole span the setup could not bridge, from 39
            // up to 54.
            assertTrue(expected.getMessage(), expected.getMessage().contains("39 to 54"));
        }
    }
}
