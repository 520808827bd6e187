package app.launcher;

/**
 * The condition a checked value is tested with (LabelUtils.filter): whether value passes, as a Boolean.
 */
public interface PayloadCheck {
    Object check(Object value);
}
