package app.launcher;

/**
 * Callback that receives a computed ThemeProvider2 result.
 */
public interface ResultConsumer {
    void consume(ThemeProvider2 result);
}
