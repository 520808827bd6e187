package app.launcher;

import android.os.Bundle;

/**
 * Takes a named event with its parameters.
 */
public interface EventCallback {
    void logEvent(String name, Bundle params);
}
