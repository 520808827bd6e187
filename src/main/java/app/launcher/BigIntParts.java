package app.launcher;

/**
 * Three parts LauncherSuspendLambda kind 3 packs into one BigInteger (first<<64 | second<<32 | third).
 */
public final class BigIntParts {
    public final long first;
    public final long second;
    public final long third;

    public BigIntParts(long first, long second, long third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
