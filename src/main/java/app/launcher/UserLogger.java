/*
 * Holds the log for the current account, writing under that account's userlog directory, or a
 * shared no-op log when no account is set.
 */
package app.launcher;

import java.io.File;

public final class UserLogger {
    public static final NoOpLog noOpLogger = new NoOpLog(null);

    public final FileStore directory;
    public UserLog logger;

    public UserLogger(FileStore directory) {
        this.directory = directory;
        this.logger = noOpLogger;
    }

    public UserLogger(FileStore directory, String accountId) {
        this(directory);
        setUser(accountId);
    }

    public final void setUser(String accountId) {
        // The previous log is closed before switching, so a null account leaves the no-op log in
        // place.
        logger.close();
        logger = noOpLogger; // default to no-op when closing
        if (accountId == null) return;
        File userLogDirectory = directory.resolve(accountId, "userlog");
        logger = new FileUserLog(userLogDirectory);
    }
}
