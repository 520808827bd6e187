/*
 * A Room migration from schema version 4 to 5 that adds two INTEGER NOT NULL columns to workspec:
 * trigger_content_update_delay and trigger_max_content_delay.
 */
package app.launcher;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration4To5 extends Migration {
   public static final Migration4To5 INSTANCE = new Migration4To5();

   public Migration4To5() {
      super(4, 5);
   }

   @Override
   public final void migrate(SupportSQLiteDatabase db) {
      // The DEFAULT gives every existing row -1.
      db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
      db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
   }
}
