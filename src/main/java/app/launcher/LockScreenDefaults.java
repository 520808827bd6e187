package app.launcher;

public interface LockScreenDefaults {
    /**
     * Gives the interface a shared access point to the single dependency holder.
     */
    DependencyHolder Companion = DependencyHolder.instance;
}
