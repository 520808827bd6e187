/*
 * A shared Runnable singleton that atomically adds one to RunCounter.count each time it runs.
 */
package app.launcher;

public final class CounterIncrementer implements Runnable {
    public static final CounterIncrementer INSTANCE = new CounterIncrementer();

    @Override
    public final void run() {
        RunCounter.count.incrementAndGet();
    }
}
