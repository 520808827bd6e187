package app.launcher;

/**
 * Wraps a provider so its value is built once, on first use, and shared after that (what a
 * generated factory hands its consumers for a lazily needed dependency).
 */
public final class DispatcherFactory {
    private DispatcherFactory() {
    }

    public static LazyProvider create(ValueProvider provider) {
        return new LazyProvider(provider::getValue);
    }
}
