package app.launcher;

/**
 * Callback that receives a computed result (a ThemeProvider2 in DispatchTask, an Outcome in DeferredWorkItem).
 */
public interface ResultConsumer<T> {
    void consume(T result);
}
