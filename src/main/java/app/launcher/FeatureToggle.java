package app.launcher;

/**
 * A feature flag as a settings source; FeatureGate reads its default value (off unless changed).
 */
public final class FeatureToggle implements SettingsSource {
    public static final Supplier defaultValue = () -> Boolean.FALSE;
}
