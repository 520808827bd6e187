package app.launcher;

/**
 * The icon loader the registry hands out under this type; callers pass it on or cast it to the
 * class that does the work (IconSizeManager and its other names). No member is called through
 * this type.
 */
public interface IconLoader2 {
}
