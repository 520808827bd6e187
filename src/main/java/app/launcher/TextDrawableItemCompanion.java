package app.launcher;

/**
 * TextDrawableItem's companion object; no file calls a member of it yet.
 */
public final class TextDrawableItemCompanion {
}
