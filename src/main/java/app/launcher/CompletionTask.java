package app.launcher;

/**
 * Work run once a void task completes (SwitchConsumer's kind 1).
 */
public interface CompletionTask {
    void run();
}
