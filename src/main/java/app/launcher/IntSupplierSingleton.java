/*
 * Shared supplier that returns the current ClockValue reading narrowed to int.
 */
package app.launcher;

import java.util.List;

public final class IntSupplierSingleton implements Supplier {
    public static final IntSupplierSingleton INSTANCE = new IntSupplierSingleton();

    @Override
    public final Object get() {
        List list = FlagRegistry.flags;
        ((ClockValue) ClockRegistry.clockProvider.provide()).getClass();
        // The long is cut to its low 32 bits, so 4294967301 (2^32 + 5) yields 5.
        return Integer.valueOf((int) ((Long) ClockValue.current.get()).longValue());
    }
}
