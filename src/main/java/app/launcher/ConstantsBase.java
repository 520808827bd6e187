package app.launcher;

/**
 * Base of the classes that only hold constants set up in a static initializer
 * (NumberConstants, DecimalConstants); it declares no members.
 */
public abstract class ConstantsBase {
}
