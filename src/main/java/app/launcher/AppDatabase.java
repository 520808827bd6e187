package app.launcher;

import androidx.room.RoomDatabase;

/**
 * The app's Room database; the DAOs and Room's adapters run their statements on it.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * Deletes every stored shortcut row. The shortcut refresh runs it inside the transaction that
     * writes the new set, so a failed write rolls back to the old rows.
     */
    public void clearExisting() {
        getOpenHelper().getWritableDatabase().compileStatement("DELETE FROM `Shortcut`").executeUpdateDelete();
    }
}
