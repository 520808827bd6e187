package app.launcher;

public final class IoDispatcher extends DispatcherBase {
    public IoDispatcher() {
        // Built from the shared default IoDispatcherConfig instance.
        super(IoDispatcherConfig.getDefaultInstance());
    }
}
