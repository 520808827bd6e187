package app.launcher;

/**
 * EmptySubclass's base; no member is used through it.
 */
public abstract class ParentBase {
}
