package app.launcher;

/**
 * {@link HostImpl}'s Kotlin companion object; no caller reads a member of it.
 */
public final class HostCompanion {
}
