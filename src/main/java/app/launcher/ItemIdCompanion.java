package app.launcher;

/**
 * ItemId's companion object; no file uses a member of it yet.
 */
public final class ItemIdCompanion {
}
