/*
 * Immutable wrapper carrying one AppConfig reference, set once at construction.
 */
package app.launcher;

public final class ConfigHolder {
    public final AppConfig config;


    public ConfigHolder(AppConfig config) {
        this.config = config;
    }
}
