/*
 * Builds the SQLite open helper for Database at schema version 54 and the invalidation tracker
 * that watches its tables. The RoomOpenHelper delegate creates every table and index in one pass
 * for a new file and drops them all for a destructive migration. On each open it turns foreign
 * keys on and starts the tracker. TABLES is the one list that dropAllTables, clearAllTables and
 * the tracker share, so a table added to createAllTables but not to TABLES would outlive a drop or
 * a clear, and writes to it would go unobserved. clearAllTables empties every table in one
 * transaction, then checkpoints the log and vacuums the file.
 */
package dralalio.launcher.savesystem;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Database in the form Room's compiler generates, at schema version 54: the tables and columns the app's DAOs, queries,
 * adapters and migrations (40 to 54, registered by setupDatabase) read and write. A fresh file gets them all; an older
 * one goes through the migrations.
 */
public final class Database_Impl extends Database {
    /**
     * Every table the app reads or writes, in the order dropAllTables drops them and
     * clearAllTables empties them; room_master_table stays out, so its stored identity hash
     * outlives both.
     */
    static final String[] TABLES = {"CustomIcon", "App", "Shortcut", "Widget", "Feed", "ContextualProfile", "SimilarApp",
            "Purchase", "Activity", "Notification", "Survey", "Oc", "AppEntity", "ShortcutEntity", "WidgetEntity", "NSCEntity"};

    /**
     * Room asks for this helper when it builds the database; SQLite's open helper then calls the
     * callback below on create, upgrade and open, and RoomOpenHelper picks createAllTables, the
     * registered migrations or dropAllTables by comparing the file's version with 54.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // A file already at 54 is only opened, a lower one is upgraded, and a new one is created
        // at 54.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(54) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // App and Shortcut point at CustomIcon rows through custom_icon_id; once foreign
                // keys are on, deleting a custom icon sets that column to null in the app or
                // shortcut row and keeps the row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CustomIcon` (`id` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `item_type` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `source_ippn` TEXT NOT NULL, `icon_package_name` TEXT, `icon_resource_name` TEXT, `icon_class_name` TEXT, `launcher_ippn` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // One custom icon per item (its type and id) per launcher_ippn; a second row with
                // the same three values breaks this unique index.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_custom_icon_info_id_launcher_ippn` ON `CustomIcon` (`item_type`, `item_id`, `launcher_ippn`)");
                // App's id has no AUTOINCREMENT, so the inserter supplies it, or SQLite gives the
                // next rowid; the label, the normalized label and the icon blob sit inline in the
                // row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `App` (`id` INTEGER NOT NULL, `package_name` TEXT, `class_name` TEXT, `user` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `icon_color` INTEGER NOT NULL, `version_code` INTEGER NOT NULL, `install_date` INTEGER NOT NULL, `added_to_db_date` INTEGER NOT NULL, `last_updated_date` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `store_cat` INTEGER NOT NULL, `categories` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `custom_icon_id` INTEGER, `label` TEXT, `normalized_label` TEXT, `icon` BLOB, PRIMARY KEY(`id`), FOREIGN KEY(`custom_icon_id`) REFERENCES `CustomIcon`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL)");
                // Shortcut and Widget ids use AUTOINCREMENT, so SQLite never hands out the id of a
                // deleted row again; app_id and fallback_app_id carry no foreign key, so deleting
                // an App row leaves them unchanged.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Shortcut` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `class_name` TEXT, `user` INTEGER NOT NULL, `shortcut_id` TEXT, `launch_intents` TEXT, `categories` TEXT, `label` TEXT, `original_label` TEXT, `normalized_label` TEXT, `flags` INTEGER NOT NULL, `original_icon` BLOB, `time_stamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `fallback_app_id` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `icon_res` TEXT, `long_label` TEXT, `rank` INTEGER NOT NULL, `custom_icon_id` INTEGER, `icon` BLOB, `icon_not_badged` BLOB, `original_icon_color` INTEGER NOT NULL, `icon_color` INTEGER NOT NULL, FOREIGN KEY(`custom_icon_id`) REFERENCES `CustomIcon`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Widget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `class_name` TEXT, `user` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `widget_id` INTEGER NOT NULL, `label` TEXT, `normalized_label` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `alignment` INTEGER NOT NULL)");
                // With id, type, item_id and item_type as the key, one id and type can hold many
                // items, but each item only once.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Feed` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `item_index` INTEGER NOT NULL, `upload_timestamp` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `item_id` INTEGER, `item_type` INTEGER, PRIMARY KEY(`id`, `type`, `item_id`, `item_type`))");
                // feed_type is this table's AUTOINCREMENT key, so a row inserted without one gets
                // a value larger than any used before.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ContextualProfile` (`feed_type` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `flags` INTEGER NOT NULL, `creation_time` INTEGER NOT NULL, `last_trigger_time` INTEGER NOT NULL)");
                // One row per pair of packages at each index; the same pair may appear again under
                // a different similar_app_index.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SimilarApp` (`timestamp` INTEGER NOT NULL, `original_app_package_name` TEXT NOT NULL, `similar_app_package_name` TEXT NOT NULL, `similar_app_index` INTEGER NOT NULL, `flags` INTEGER NOT NULL, PRIMARY KEY(`original_app_package_name`, `similar_app_package_name`, `similar_app_index`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Purchase` (`purchase_token` TEXT NOT NULL, `sku` TEXT, `purchase_time` INTEGER NOT NULL, `order_id` TEXT, `jwt` TEXT, `flags` INTEGER NOT NULL, PRIMARY KEY(`purchase_token`))");
                // Activity, Notification, Survey and Oc declare no primary key, so SQLite keys
                // them by its hidden rowid and accepts identical rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Activity` (`type` INTEGER NOT NULL, `time_zone_offset` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`key` TEXT, `package` TEXT, `user` INTEGER NOT NULL, `post_time` INTEGER NOT NULL, `reference_time` INTEGER NOT NULL, `removed_time` INTEGER NOT NULL, `time_zone_offset` INTEGER NOT NULL, `channel_id` TEXT, `parent_channel_id` TEXT, `channel_name` TEXT, `importance` INTEGER NOT NULL, `sentiment` INTEGER, `removed_reason` INTEGER NOT NULL, `category` TEXT, `shortcut_id` TEXT, `flags` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Survey` (`question_type` INTEGER NOT NULL, `question_reference` TEXT, `answer` INTEGER, `timestamp` INTEGER NOT NULL, `time_zone_offset` INTEGER NOT NULL, `flags` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Oc` (`date` INTEGER NOT NULL, `time_zone_offset` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `item_id` INTEGER NOT NULL, `item_type` INTEGER NOT NULL)");
                // rank has DEFAULT 0, so an insert that leaves it out stores 0; the unique index
                // below allows one row per package, class and user.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AppEntity` (`id` INTEGER NOT NULL, `package_name` TEXT, `class_name` TEXT, `rank` INTEGER NOT NULL DEFAULT 0, `user` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AppEntity_package_name_class_name_user` ON `AppEntity` (`package_name`, `class_name`, `user`)");
                // ShortcutEntity, WidgetEntity and NSCEntity each hold only an id and a user.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ShortcutEntity` (`id` INTEGER NOT NULL, `user` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WidgetEntity` (`id` INTEGER NOT NULL, `user` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `NSCEntity` (`id` INTEGER NOT NULL, `user` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // RoomOpenHelper reads the hash in this row back on every open and compares it
                // with the hash passed to its constructor.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dralalio-launcher-54')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops exactly the TABLES entries; their indexes go with them, and
                // room_master_table stays for createAllTables to overwrite.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                // The callback list is read into a local; it may be null when the builder
                // registered none.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        // Callbacks run once every listed table is gone.
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            // Runs only for a new file, after createAllTables, so the callbacks see the new, empty
            // tables.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is kept first, so the database object already has it when the
                // tracker and the callbacks below run.
                mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares the tracker on this connection, so observers of the TABLES entries hear
                // of writes made through it.
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes the sync triggers of FTS tables before migrations run; the schema here
                // declares no FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "dralalio-launcher-54", "dralalio-launcher-54");
        // The helper opens the configured file name; a null name, as Room's in-memory builder
        // gives, makes SQLite open an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        // The configuration's factory makes the real helper, the framework one unless the builder
        // named another.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views, so both maps stay empty and the tracker watches the
        // TABLES names directly.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Deleting every row is disk work, so a call on the main thread throws unless the builder
        // allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Foreign keys are checked at commit rather than per row; by then every table is
            // empty, so the order of TABLES can't trip a reference.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            for (String table : TABLES) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // If any DELETE threw, ending without the success mark rolls every table back to its
            // earlier rows.
            super.endTransaction();
            // A full checkpoint copies the write-ahead log into the main file before the file is
            // compacted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM can't run inside a transaction, so it is skipped when the caller holds one
            // around this call; the rows are gone either way, and only the file stays at its size.
            if (!super.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
