package app.launcher;

/**
 * Registry type of the options menu's state holder; no member is called through this type.
 */
public interface MenuStateHolder {
}
