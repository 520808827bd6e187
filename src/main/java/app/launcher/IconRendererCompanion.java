package app.launcher;

/**
 * {@link IconRendererImpl}'s Kotlin companion object; no caller reads a member of it.
 */
public final class IconRendererCompanion {
}
