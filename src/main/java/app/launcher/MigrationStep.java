package app.launcher;

import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One schema change applied to the given database.
 */
public interface MigrationStep {
   void apply(SchemaDatabase database);

   // The Room steps setupDatabase (DatabaseSetupCoroutine.kt) registers for schema versions 40 to 54. The bodies in the tree
   // are placed by their table names (the *Entity tables before the user column, then Feed/Widget); a step whose SQL shows
   // in no file only moves the version.
   Function1<SupportSQLiteDatabase, Unit> MIGRATION_40_41 = db -> (Unit) AddRankColumnMigration.INSTANCE.invoke(db);
   Function1<SupportSQLiteDatabase, Unit> MIGRATION_41_42 = db -> Unit.INSTANCE;
   Function1<SupportSQLiteDatabase, Unit> MIGRATION_43_44 = db -> (Unit) FeedIdMigration.INSTANCE.invoke(db);
   Function1<SupportSQLiteDatabase, Unit> MIGRATION_44_45 = db -> (Unit) DeleteZeroTypeFeedAction.INSTANCE.invoke(db);
   Function1<SupportSQLiteDatabase, Unit> MIGRATION_45_46 = db -> (Unit) WidgetAlignmentMigration.instance.invoke(db);
   Function1<SupportSQLiteDatabase, Unit> MIGRATION_46_47 = db -> Unit.INSTANCE;
   Function1<SupportSQLiteDatabase, Unit> MIGRATION_47_48 = db -> Unit.INSTANCE;
   Function1<SupportSQLiteDatabase, Unit> MIGRATION_48_47 = db -> Unit.INSTANCE;
   Function1<SupportSQLiteDatabase, Unit> MIGRATION_48_49 = db -> Unit.INSTANCE;
   Function1<SupportSQLiteDatabase, Unit> MIGRATION_49_50 = db -> Unit.INSTANCE;
   Function1<SupportSQLiteDatabase, Unit> MIGRATION_50_51 = db -> Unit.INSTANCE;
   Function1<SupportSQLiteDatabase, Unit> MIGRATION_51_52 = db -> Unit.INSTANCE;
   Function1<SupportSQLiteDatabase, Unit> MIGRATION_52_53 = db -> Unit.INSTANCE;
   Function1<SupportSQLiteDatabase, Unit> MIGRATION_53_54 = db -> Unit.INSTANCE;

   // 42 -> 43: the user column on the shortcut, widget, app and NSC tables (UserColumnMigration, DialogContinuation kind 25).
   static void migrate42To43(SupportSQLiteDatabase db, AppContextHolder app) {
      new DialogContinuation(25, new UserColumnMigration(app.context)).invoke(db);
   }
}
