/*
 * Database migration step, run as a one-argument function on a SupportSQLiteDatabase, that
 * rewrites the id of Feed rows of type 1 or 3.
 */
package app.launcher;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class FeedIdMigration extends Lambda implements Function1 {

    public static final FeedIdMigration INSTANCE = new FeedIdMigration();

    /**
     * The SQL moves the bits above the low 16 up to start at bit 24 and keeps the low 16: id
     * 0x20005 gives 2<<24 | 5 = 0x2000005.
     */
    @Override
    public final Object invoke(final Object o) {
        ((SupportSQLiteDatabase) o).execSQL("\n                        UPDATE Feed\n                        SET id = /* type */ ((id >> 16) << 24) | /* subId */ (id & 0xFFFF)\n                        WHERE type = 1 OR type = 3\n                        ");
        return Unit.INSTANCE;
    }

    public FeedIdMigration() {
        super(1);
    }

}
