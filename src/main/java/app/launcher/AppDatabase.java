package app.launcher;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;

/**
 * The app's Room database; the DAOs and Room's adapters run their statements on it.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * Deletes every stored shortcut row. The shortcut refresh runs it inside the transaction that
     * writes the new set, so a failed write rolls back to the old rows.
     */
    public void clearExisting() {
        try (SupportSQLiteStatement statement =
                getOpenHelper().getWritableDatabase().compileStatement("DELETE FROM `Shortcut`")) {
            statement.executeUpdateDelete();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
