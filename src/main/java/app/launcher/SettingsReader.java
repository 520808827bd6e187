package app.launcher;

/** Reads the device's settings provider for a context (ServiceHelper kind 7 takes it with the key to read). */
public final class SettingsReader {
    public final Object context;

    public SettingsReader(Object context) {
        this.context = context;
    }
}
