package app.launcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The screen host's own lifecycle: LauncherStartup adds the host as its observer, and the host
 * moves it to STARTED when it starts.
 */
public final class HostLifecycle implements LifecycleOwner {
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public final Lifecycle getLifecycle() {
        return this.registry;
    }
}
