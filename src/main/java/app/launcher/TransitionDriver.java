package app.launcher;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * A registry type ScreenHost is built with and keeps; LauncherStartup reads its scope (the scope
 * the host's scope observer watches).
 */
public class TransitionDriver {
    /** Its main-thread scope. */
    public ScreenScope scope = new ScreenScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
}
