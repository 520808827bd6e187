package app.launcher;

/**
 * A registry type built with no dependencies (ComponentBindingLambda); no caller uses a member of it yet.
 */
public final class FeatureFlags2 {
}
