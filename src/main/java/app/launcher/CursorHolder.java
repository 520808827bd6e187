package app.launcher;

import android.database.Cursor;

/**
 * Holds the cursor currently shown; {@link CursorFilter} compares its results against it.
 */
public abstract class CursorHolder implements FilterOwner {
    public Cursor cursor;
}
