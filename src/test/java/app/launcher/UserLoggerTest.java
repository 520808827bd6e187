/*
 * Checks that UserLogger opens a file log named userlog in a folder for the account under the
 * store's root. Setting a null user closes that log, leaving its output null, and puts the shared
 * no-op logger in its place.
 */
package app.launcher;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UserLoggerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void anAccountGetsItsOwnLogAndNullClosesItBackToNoOp() throws Exception {
        File root = tmp.newFolder();
        UserLogger userLogger = new UserLogger(new FileStore(root), "acct");
        FileUserLog log = (FileUserLog) userLogger.logger;
        assertTrue(new File(new File(root, "acct"), "userlog").exists());

        userLogger.setUser(null);
        assertNull(log.output);
        assertSame(UserLogger.noOpLogger, userLogger.logger);
    }
}
