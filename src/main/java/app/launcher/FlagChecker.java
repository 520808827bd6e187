/*
 * Supplier singleton that reports whether FlagHolder's enabled flag is on.
 */
package app.launcher;

import java.util.List;

public final class FlagChecker implements Supplier {

    public static final FlagChecker INSTANCE = new FlagChecker();

    @Override
    public final Object get() {
        List list = FlagRegistry.flags;
        ((FlagHolder) EnabledFlagsHolder.INSTANCE.supplier.get()).getClass();
        // The holder fetched above is only null-checked by getClass; the result comes from the
        // static enabledFlag.
        return ((Boolean) FlagHolder.enabledFlag.get()).booleanValue();
    }
}
