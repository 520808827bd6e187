package app.launcher;

/**
 * Registry type of the options sheet's callbacks (the popup controller that opened it); no member is called through
 * this type.
 */
public interface SheetCallbacks {
}
