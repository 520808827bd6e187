package app.launcher;

/**
 * Registry type of the clock (ClockWidget implements it; callers cast it to ClockWidget or
 * ClockDisplayState). No member is called through this type.
 */
public interface ColorStore {
}
