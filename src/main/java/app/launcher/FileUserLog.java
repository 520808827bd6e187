/*
 * Holds an append-mode stream to one user's log file and closes it once.
 */
package app.launcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A user's log kept in a file, opened for appending when the log is made.
 */
public final class FileUserLog implements UserLog {
    public final File file;
    /**
     * Null when opening failed or after close, and close checks for that.
     */
    public FileOutputStream output;

    public FileUserLog(File file) {
        this.file = file;
        try {
            this.output = new FileOutputStream(file, true);
        } catch (IOException e) {
            TraceLog.DEFAULT.error("Could not open user log " + file, e);
        }
    }

    @Override
    public final void close() {
        if (output == null) return;
        try {
            output.close();
        } catch (IOException e) {
            TraceLog.DEFAULT.error("Could not close user log " + file, e);
        }
        // Cleared even if closing threw, so a second close returns at once.
        output = null;
    }
}
