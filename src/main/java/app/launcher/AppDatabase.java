package app.launcher;

import androidx.room.RoomDatabase;

/**
 * The app's Room database; the DAOs and Room's adapters run their statements on it.
 */
public abstract class AppDatabase extends RoomDatabase {
}
