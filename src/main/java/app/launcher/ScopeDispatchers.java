package app.launcher;

public final class ScopeDispatchers extends DispatcherBase {

    public static final ScopeDispatchers mainDispatcher;

    public static final ScopeDispatchers ioDispatcher;

    public static final ScopeDispatchers defaultDispatcher;

    static {
        mainDispatcher = new ScopeDispatchers();
        ioDispatcher = new ScopeDispatchers();
        defaultDispatcher = new ScopeDispatchers();
    }
}
