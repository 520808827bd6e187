package app.launcher;

import sun.misc.Unsafe;

/**
 * Base of the memory accessors: holds the Unsafe instance their reads and writes go through.
 */
public abstract class UnsafeAccessBase {
    public final Unsafe unsafe;

    public UnsafeAccessBase(Unsafe unsafe) {
        this.unsafe = unsafe;
    }
}
