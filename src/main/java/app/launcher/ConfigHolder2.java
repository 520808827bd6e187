/*
 * Abstract holder that exposes one shared ConfigCompanion through its static Companion field.
 */
package app.launcher;

public abstract class ConfigHolder2 {
    public static final ConfigCompanion Companion = new ConfigCompanion();
}
