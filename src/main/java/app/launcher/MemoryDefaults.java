package app.launcher;

import libcore.io.Memory;

/**
 * Holds a constant default flag value of 0.
 */
public abstract class MemoryDefaults {

    // Referencing the libcore Memory class while initializing this class.
    static {
        DEFAULT_FLAGS = 0;
        Class<Memory> memoryClass = Memory.class;
    }

    public static final int DEFAULT_FLAGS;

}
