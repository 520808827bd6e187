/*
 * Database migration step run on a SupportSQLiteDatabase. It links App and Shortcut rows to custom
 * icons through a new nullable foreign key, creates the SimilarApp table and rebuilds CustomIcon
 * with a new column layout. The rebuild copies rows only when FeatureFlags.migrateIconPacks is
 * set; the tables are then swapped and the links restored. Statements run strictly in order, and a
 * failure in any statement other than the guarded copy propagates out of invoke.
 */
package app.launcher;

import android.database.SQLException;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class CustomIconMigration extends Lambda implements Function1 {
   public static final CustomIconMigration INSTANCE = new CustomIconMigration();

   public CustomIconMigration() {
      super(1);
   }

   @Override
   public final Object invoke(Object db) {
      SupportSQLiteDatabase migrateDb = (SupportSQLiteDatabase)db;
      migrateDb.execSQL("ALTER TABLE App ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL");
      migrateDb.execSQL("ALTER TABLE Shortcut ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL");
      migrateDb.execSQL(
         "\n                        CREATE TABLE IF NOT EXISTS SimilarApp (\n                            'timestamp' INTEGER NOT NULL,\n                            'original_app_package_name' TEXT NOT NULL,\n                            'similar_app_package_name' TEXT NOT NULL,\n                            'similar_app_index' INTEGER NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                             PRIMARY KEY ('original_app_package_name', 'similar_app_package_name', 'similar_app_index')\n                        )\n                        "
      );
      // The '~none~' marker is rewritten to an empty string before the copy, so the NOT NULL
      // source_ippn and launcher_ippn columns receive '' rather than the marker.
      migrateDb.execSQL("UPDATE CustomIcon SET launcher_icon_pack_package_name = '' WHERE launcher_icon_pack_package_name = '~none~'");
      migrateDb.execSQL("UPDATE CustomIcon SET icon_icon_pack_package_name = '' WHERE icon_icon_pack_package_name = '~none~'");
      migrateDb.execSQL(
         "\n                        CREATE TABLE IF NOT EXISTS CustomIconTemp (\n                            'id' INTEGER NOT NULL,\n                            'item_id' INTEGER NOT NULL,\n                            'item_type' INTEGER NOT NULL,\n                            'flags' INTEGER NOT NULL,\n                            'source_ippn' TEXT NOT NULL,\n                            'icon_package_name' TEXT,\n                            'icon_resource_name' TEXT,\n                            'launcher_ippn' TEXT NOT NULL,\n                            'timestamp' INTEGER NOT NULL,\n                            PRIMARY KEY ('id')\n                        )\n                        "
      );
      // This unique index works with INSERT OR IGNORE below. When several old rows share the same
      // item_type, item_id and launcher_ippn, only one of them is kept.
      migrateDb.execSQL("CREATE UNIQUE INDEX index_custom_icon_info_id_launcher_ippn ON CustomIconTemp ('item_type', 'item_id', 'launcher_ippn')");
      // One timestamp is read and concatenated into the SQL, so every copied row gets the same
      // value.
      long currentTimestamp = System.currentTimeMillis();
      if (FeatureFlags.migrateIconPacks) {
         try {
            // The copy takes only icons whose item is an App row (type 0) or a Shortcut row (type
            // 2) with flag bit 64 set and a matching icon, and it writes null for
            // icon_package_name. Because id is omitted, SQLite assigns new ids, so App and
            // Shortcut links are invalid until the updates below.
            migrateDb.execSQL(
               "INSERT OR IGNORE INTO CustomIconTemp (item_id, item_type, flags, source_ippn,        icon_package_name, icon_resource_name, launcher_ippn,        timestamp) SELECT item_id, item_type, 0,            icon_icon_pack_package_name, null,                     icon_resource_name, launcher_icon_pack_package_name, "
                  + currentTimestamp
                  + "              FROM CustomIcon WHERE (item_type, item_id, icon) IN (  SELECT 0, id, icon FROM App WHERE (flags & "
                  + 64
                  + ") != 0  UNION  SELECT 2, id, icon FROM Shortcut WHERE (flags & "
                  + 64
                  + ") != 0)"
            );
         } catch (SQLException e) {
            // A failed copy is only logged, and the migration goes on with whatever CustomIconTemp
            // holds.
            ErrorLogger.log(e);
         }
      }

      // Dropping the old table frees the CustomIcon name for the rename. The custom_icon_id
      // columns name CustomIcon in their REFERENCES clause, so afterwards they refer to the
      // rebuilt table.
      migrateDb.execSQL("DROP TABLE CustomIcon");
      migrateDb.execSQL("ALTER TABLE CustomIconTemp RENAME TO CustomIcon");
      // Each App row is relinked by item_type 0 and its own id. Rows with no match get NULL from
      // the scalar subquery.
      migrateDb.execSQL("UPDATE App SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 0 AND CustomIcon.item_id = App.id)");
      migrateDb.execSQL(
         "UPDATE Shortcut SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 2 AND CustomIcon.item_id = Shortcut.id)"
      );
      // Bit 64 is cleared on every row. This must come after the copy, because the copy selects
      // icons by that bit.
      migrateDb.execSQL("UPDATE App SET flags = flags & ~64");
      migrateDb.execSQL("UPDATE Shortcut SET flags = flags & ~64");
      return Unit.INSTANCE;
   }
}
