package app.launcher;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Stand-in for the diagnostics log SDK's file writer, which no registry serves: appends log lines
 * to its file (ProviderFactory index 0 builds it).
 */
public final class LogFileWriter {
    public static final Object Companion = new Object();

    public final File file;
    public final DiagnosticsLogger logger;
    public final Context context;
    public final AppVersionInfo appVersionInfo;
    public final LazyProvider dispatcher;

    public LogFileWriter(File file, DiagnosticsLogger logger, Context context, AppVersionInfo appVersionInfo, LazyProvider dispatcher) {
        this.file = file;
        this.logger = logger;
        this.context = context;
        this.appVersionInfo = appVersionInfo;
        this.dispatcher = dispatcher;
    }

    public final void write(String line) {
        try (FileWriter out = new FileWriter(this.file, true)) {
            out.write(line);
            out.write('\n');
        } catch (IOException e) {
            ErrorLogger.log(e);
        }
    }
}
