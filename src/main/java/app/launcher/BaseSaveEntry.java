package app.launcher;

/**
 * Base of a saved entry (SaveEntry); no caller reads members of it yet.
 */
public abstract class BaseSaveEntry {
}
