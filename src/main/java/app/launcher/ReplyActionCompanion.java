package app.launcher;

/**
 * ReplyAction's companion object; no caller uses a member of it yet.
 */
public final class ReplyActionCompanion {
}
