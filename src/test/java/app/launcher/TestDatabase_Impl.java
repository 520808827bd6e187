package app.launcher;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * What Room's compiler would generate for TestDatabase: the tables the DAO tests use.
 */
public final class TestDatabase_Impl extends TestDatabase {
    static final String[] TABLES = {"Purchase", "Feed", "Shortcut", "App"};

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE Purchase (purchase_token TEXT NOT NULL PRIMARY KEY, sku TEXT, purchase_time INTEGER NOT NULL, order_id TEXT, jwt TEXT, flags INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE Feed (id INTEGER NOT NULL, type INTEGER NOT NULL, item_index INTEGER NOT NULL, upload_timestamp INTEGER NOT NULL, flags INTEGER NOT NULL, item_id INTEGER, item_type INTEGER, PRIMARY KEY (id, type, item_id, item_type))");
                db.execSQL("CREATE TABLE App (id INTEGER PRIMARY KEY NOT NULL, package_name TEXT, class_name TEXT, user INTEGER NOT NULL, flags INTEGER NOT NULL, icon_color INTEGER NOT NULL, version_code INTEGER NOT NULL, install_date INTEGER NOT NULL, added_to_db_date INTEGER NOT NULL, last_updated_date INTEGER NOT NULL, usage INTEGER NOT NULL, store_cat INTEGER NOT NULL, categories INTEGER NOT NULL, rank INTEGER NOT NULL, custom_icon_id INTEGER, label TEXT, normalized_label TEXT, icon BLOB)");
                db.execSQL("CREATE TABLE Shortcut (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, package_name TEXT, class_name TEXT, user INTEGER NOT NULL, shortcut_id TEXT, launch_intents TEXT, categories TEXT, label TEXT, original_label TEXT, normalized_label TEXT, flags INTEGER NOT NULL, original_icon BLOB, time_stamp INTEGER NOT NULL, type INTEGER NOT NULL, fallback_app_id INTEGER NOT NULL, app_id INTEGER NOT NULL, usage INTEGER NOT NULL, icon_res TEXT, long_label TEXT, rank INTEGER NOT NULL, custom_icon_id INTEGER, icon BLOB, icon_not_badged BLOB, original_icon_color INTEGER NOT NULL, icon_color INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        for (String table : TABLES) {
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + table + "`");
        }
    }
}
