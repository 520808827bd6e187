/*
 * Builds the launcher's Room database, stored under the name "DataBase", registers one migration
 * for each schema step from 40 up to 54, and returns the database wrapped in a LauncherSnapshot.
 */
package app.launcher

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import dralalio.launcher.savesystem.Database

internal suspend fun setupDatabase(context: Context): LauncherSnapshot {
    // Created before the builder so the 42-to-43 migration lambda can capture it.
    val launcherApp = AppContextHolder(context)
    // Room chains these steps from the version on disk to the current one, so a version-45 file
    // runs 45→46, 46→47 and onward; the 48→47 entry also registers one downgrade step, and all
    // steps run on first open, not in build().
    val database = Room.databaseBuilder(
        context,
        Database::class.java,
        "DataBase"
    ).addMigrations(
        Migration(40, 41, MigrationStep.MIGRATION_40_41),
        Migration(41, 42, MigrationStep.MIGRATION_41_42),
        // the only step that needs the context-backed helper
        Migration(42, 43) { db -> MigrationStep.migrate42To43(db, launcherApp) },
        Migration(43, 44, MigrationStep.MIGRATION_43_44),
        Migration(44, 45, MigrationStep.MIGRATION_44_45),
        Migration(45, 46, MigrationStep.MIGRATION_45_46),
        Migration(46, 47, MigrationStep.MIGRATION_46_47),
        Migration(47, 48, MigrationStep.MIGRATION_47_48),
        Migration(48, 47, MigrationStep.MIGRATION_48_47),
        Migration(48, 49, MigrationStep.MIGRATION_48_49),
        Migration(49, 50, MigrationStep.MIGRATION_49_50),
        Migration(50, 51, MigrationStep.MIGRATION_50_51),
        Migration(51, 52, MigrationStep.MIGRATION_51_52),
        Migration(52, 53, MigrationStep.MIGRATION_52_53),
        Migration(53, 54, MigrationStep.MIGRATION_53_54)
    ).build()
    return LauncherSnapshot(database)
}
