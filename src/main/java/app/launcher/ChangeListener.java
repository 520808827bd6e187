package app.launcher;

/**
 * The icon-pack service the registry hands out under this type; callers pass it on or cast it to
 * the class that does the work (IconPackManager). No member is called through this type.
 */
public interface ChangeListener {
}
