/*
 * Links the application to a new MemoryManager at construction. If the context is not the
 * LauncherApplication, the error is logged and nothing is linked.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.core.LauncherApplication;

public final class MemoryManagerInitializer {
    public final MemoryManager memoryManager = new MemoryManager();

    public MemoryManagerInitializer(Context context) {
        if (context instanceof LauncherApplication) {
            ((LauncherApplication) context).memoryTrimmer = this;
        } else {
            // A wrong context is only logged, not thrown, so construction still succeeds and
            // memoryManager still exists.
            ErrorLogger.log(new IllegalArgumentException(
                    "Context " + context + " is not LauncherApplication - can't do memory management"
            ));
        }
    }
}
