/*
 * Database migration step that rewrites the stored Widget alignment codes in place, moving 1 to 0
 * and 2 to 1, then returns Unit.
 */
package app.launcher;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;

public final class WidgetAlignmentMigration extends NumberedBase implements Function1 {

	public static final WidgetAlignmentMigration instance = new WidgetAlignmentMigration();

	public WidgetAlignmentMigration() {
		super(1);
	}

	@Override
	public final Object invoke(Object obj) {
		SupportSQLiteDatabase sqlDatabase = (SupportSQLiteDatabase) obj;

		// Shift stored alignment values 1 and 2 down by one
		sqlDatabase.execSQL("UPDATE Widget SET alignment = 0 WHERE alignment = 1");
		// Must run after the first UPDATE; in the reverse order a 2 would become 1 and then 0.
		sqlDatabase.execSQL("UPDATE Widget SET alignment = 1 WHERE alignment = 2");

		return Unit.INSTANCE;
	}

}
