package app.launcher;

public final class DefaultDispatcher extends DispatcherBase {
    public DefaultDispatcher() {
        // Built from the shared default DefaultDispatcherConfig instance.
        super(DefaultDispatcherConfig.getDefaultInstance());
    }
}
