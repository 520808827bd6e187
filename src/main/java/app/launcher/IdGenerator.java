package app.launcher;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Generated ids for list items that have no key of their own. They count up from Long.MIN_VALUE,
 * so they stay negative and never meet the non-negative ids built from item keys
 * (key | subId << 32).
 */
public final class IdGenerator {
    private static final long FIRST = Long.MIN_VALUE;

    public static final AtomicLong counter = new AtomicLong(FIRST);

    private IdGenerator() {
    }

    public static long nextId() {
        return counter.getAndIncrement();
    }

    /** Starts a fresh sequence at the next block of 2^32 ids, so the ids after it meet none given before. */
    public static void reset() {
        counter.updateAndGet(id -> (id | 0xFFFFFFFFL) + 1);
    }
}
