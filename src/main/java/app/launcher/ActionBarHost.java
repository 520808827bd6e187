package app.launcher;

/**
 * A registry type the purchase screen resolves from its scope; no member is used yet.
 */
public interface ActionBarHost {
}
