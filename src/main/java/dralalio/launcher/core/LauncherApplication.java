/*
 * Android Application subclass that logs its creation, forwards selected memory-trim levels to a
 * memory manager, and closes the shared Koin container on termination.
 */
package dralalio.launcher.core;

import android.app.Application;

import app.launcher.MemoryManagerInitializer;
import app.launcher.Koin;
import app.launcher.NetworkKt;
import app.launcher.AppCompanion;
import app.launcher.TraceLog;
import app.launcher.CloseAction;

public final class LauncherApplication extends Application {
    public static boolean isDebuggable;
    public static boolean isInitialized;
    public static final AppCompanion Companion = new AppCompanion();
    public MemoryManagerInitializer memoryTrimmer;

    @Override
    public final void onCreate() {
        super.onCreate();
        TraceLog.logger.log("onCreateApp");
    }

    @Override
    public final void onTrimMemory(int trimLevel) {
        // Nothing is trimmed or logged until memoryTrimmer has been set elsewhere;
        // super.onTrimMemory still runs.
        MemoryManagerInitializer trimmer = this.memoryTrimmer;
        if (trimmer != null) {
            TraceLog.logger.log("onTrimMemory (trimLevel=" + trimLevel + ')');
            // 60 = moderate (background), 10 = running low, 15 = running critical
            if ((trimLevel >= 60) || (trimLevel == 10) || (trimLevel == 15)) {
                final CloseAction action = CloseAction.INSTANCE;
                trimmer.memoryManager.trim(action);
            }
        }
        super.onTrimMemory(trimLevel);
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();

        // Holding NetworkKt.lock keeps other code that uses the same lock from reading or
        // replacing koinInstance while it is closed and set to null.
        synchronized (NetworkKt.lock) {
            Koin koin = NetworkKt.koinInstance;
            if (koin != null) {
                koin.close();
            }
            NetworkKt.koinInstance = null;
        }
    }
}
