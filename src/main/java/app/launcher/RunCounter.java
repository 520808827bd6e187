package app.launcher;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The shared run counter that CounterIncrementer adds one to on each run.
 */
public final class RunCounter {
    public static final AtomicInteger count = new AtomicInteger();

    private RunCounter() {
    }
}
