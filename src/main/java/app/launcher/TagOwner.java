package app.launcher;

/**
 * The owner a TaggedValue names; no member is called through it.
 */
public interface TagOwner {
}
