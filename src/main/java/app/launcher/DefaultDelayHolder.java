package app.launcher;

public abstract class DefaultDelayHolder {
    public static final DelayProvider dispatcher;

    static {
        String str;
        DelayProvider delayProvider;
        int i = ConfigHolder.value;
        boolean z = false;
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
            str = null;
        }
        if (str != null) {
            z = Boolean.parseBoolean(str);
        }
        if (!z) {
            delayProvider = DefaultDelay.DEFAULT;
        } else {
            // The main dispatcher serves as delay source only when it supports delays.
            Dispatcher dispatcher2 = DispatcherHolder.main;
            CoroutineContext2 coroutineContext2 = IoDispatchers.instance;
            SafeDispatcher safeDispatcher = ((SafeDispatcher) coroutineContext2).delegate;
            delayProvider = !(coroutineContext2 instanceof DelayProvider) ? DefaultDelay.DEFAULT : (DelayProvider) coroutineContext2;
        }
        dispatcher = delayProvider;
    }
}
