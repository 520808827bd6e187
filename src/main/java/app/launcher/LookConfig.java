package app.launcher;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The activities' shared registry (ContextHolder2.getComponentRegistry, LazyInitializer kind 10):
 * pendingTransitions holds the tracked activities between their onResume and onPause.
 */
public final class LookConfig {
    public final Set<ContextHolder2> pendingTransitions = new LinkedHashSet<>();
}
