package app.launcher;

/**
 * Stand-in for the diagnostics log SDK's uploader, which no registry serves (ProviderFactory's
 * other index builds it): it keeps what an upload needs; this stand-in sends nothing.
 */
public final class LogUploader {
    public final UploadEndpoint endpoint;
    public final LazyProvider connectivityChecker;
    public final UploadConfig config;
    public final LazyProvider logEntryProcessor;
    public final AppPreferences preferences;
    public final Connectivity connectivity;
    public final SettingsStore logEntryUpdater;

    public LogUploader(UploadEndpoint endpoint, LazyProvider connectivityChecker, UploadConfig config, LazyProvider logEntryProcessor, AppPreferences preferences, Connectivity connectivity, SettingsStore logEntryUpdater) {
        this.endpoint = endpoint;
        this.connectivityChecker = connectivityChecker;
        this.config = config;
        this.logEntryProcessor = logEntryProcessor;
        this.preferences = preferences;
        this.connectivity = connectivity;
        this.logEntryUpdater = logEntryUpdater;
    }
}
