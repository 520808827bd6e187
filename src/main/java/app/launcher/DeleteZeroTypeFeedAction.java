/*
 * A stateless one-argument function, shared through INSTANCE, that runs a single SQL delete on the
 * database it receives and returns Unit.
 */
package app.launcher;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;

// Deletes feed rows of type 0 with id 9 whose item_type is not 0
public final class DeleteZeroTypeFeedAction extends NumberedBase implements Function1 {

    public static final DeleteZeroTypeFeedAction INSTANCE = new DeleteZeroTypeFeedAction();

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SupportSQLiteDatabase; any other object fails the cast before the
        // statement runs.
        String feedStr = "DELETE FROM Feed WHERE type = 0 AND id = 9";
        ((SupportSQLiteDatabase) obj).execSQL(((feedStr + " AND item_type != 0")));
        return Unit.INSTANCE;
    }

    public DeleteZeroTypeFeedAction() {
        super(1);
    }
}
