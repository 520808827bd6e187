package app.launcher;

import java.io.IOException;

/**
 * The call a response body belongs to: told once when the body ends, cleanly (null) or with an
 * error, and returns the exception to report.
 */
public interface CallScope {
    IOException finish(boolean responseDone, boolean requestDone, IOException e);
}
