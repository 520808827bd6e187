package app.launcher;

/**
 * Stand-in for a type of the diagnostics log SDK (log file writer and uploader), which no registry
 * serves: ProviderFactory hands it to LogFileWriter/LogUploader; no member is called through it.
 */
public interface UploadConfig {
}
