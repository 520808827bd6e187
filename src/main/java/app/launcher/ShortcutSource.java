package app.launcher;

/**
 * Where a search takes shortcuts from besides the launcher's own items: Sesame's, through its
 * options (ShortcutOptions; ShortcutSearchCoroutine casts to it for what it reads).
 */
public interface ShortcutSource {
}
