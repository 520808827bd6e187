package app.launcher;

/**
 * The owner a {@link CursorFilter} filters for: a {@link CursorHolder} that is also a
 * {@link CursorFilterClient}.
 */
public interface FilterOwner {
}
