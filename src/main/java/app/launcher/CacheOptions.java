/*
 * Immutable cache settings whose no-argument constructor turns on memory, disk and network use,
 * with four threads and two retries.
 */
package app.launcher;

public final class CacheOptions {
    public final boolean useMemory;
    public final boolean useDisk;
    public final boolean useNetwork;
    public final int maxThreads;
    public final int retryCount;

    public CacheOptions() {
        this.useMemory = true;
        this.useDisk = true;
        this.useNetwork = true;
        this.maxThreads = 4;
        this.retryCount = 2;
    }
}
