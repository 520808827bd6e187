/*
 * Single-argument function that, given a SupportSQLiteDatabase, adds a non-null integer rank
 * column defaulting to 0 to the AppEntity table, then returns Unit.
 */
package app.launcher;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AddRankColumnMigration extends Lambda implements Function1 {
    /**
     * Shared stateless instance, built once in the static block.
     */
    public static final AddRankColumnMigration INSTANCE;

    static {
        AddRankColumnMigration addRankColumnMigration = new AddRankColumnMigration();
        INSTANCE = addRankColumnMigration;
    }

    public AddRankColumnMigration() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        ((SupportSQLiteDatabase) it).execSQL("ALTER TABLE AppEntity ADD COLUMN rank INTEGER NOT NULL DEFAULT 0");
        return Unit.INSTANCE;
    }
}
