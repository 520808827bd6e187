package app.launcher;

/**
 * The clock's model, handed to the fab controller and the widget provider; no member is read
 * through this type.
 */
public interface ClockModel {
}
