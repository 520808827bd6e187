package app.launcher;

/**
 * The icon-pack settings source the registry hands out under this type (IconPackManager
 * implements it); callers pass it on or cast it to IconPackManager. No member is called through
 * this type.
 */
public interface IconPackSource extends ChangeListener {
}
