package app.launcher;

/**
 * One remote setting as {@link SettingsStore4#getConfig} reads it, in the shape of Firebase Remote Config's
 * value: where it came from ({@code source}: {@link #SOURCE_STATIC} when nothing is stored, the text then
 * empty; {@link #SOURCE_REMOTE} for a fetched value) and its text ({@code rawValue}).
 */
public final class ConfigValue {
    public static final int SOURCE_STATIC = 0;
    public static final int SOURCE_REMOTE = 2;

    public final int source;
    public final String rawValue;

    public ConfigValue(int source, String rawValue) {
        this.source = source;
        this.rawValue = rawValue;
    }
}
