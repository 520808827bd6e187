/*
 * Kotlin Random that takes every value from the calling thread's ThreadLocalRandom, fetching
 * current() on each call, so threads share one instance.
 */
package app.launcher;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
    @Override
    public final long nextLong(long origin, long bound) {
        return ThreadLocalRandom.current().nextLong(origin, bound);
    }

    @Override
    public final Random getImpl() {
        return ThreadLocalRandom.current();
    }
}
