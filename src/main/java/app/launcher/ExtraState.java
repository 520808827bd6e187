package app.launcher;

/**
 * A registry type (ViewModelFactory2's third store, held by TrioHolder); callers only pass it on,
 * so it has no members.
 */
public interface ExtraState {
}
