package app.launcher;

/**
 * A Kotlin companion object with no members, for the app.launcher classes that declare
 * `Companion = new Companion()` without their own nested class (FirstStartDialog, ShortcutOptions, ...).
 */
public final class Companion {
}
