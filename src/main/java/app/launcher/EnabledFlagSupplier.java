/*
 * Supplies a boolean by reading the enabled flag from FlagHolder after fetching the flag group
 * from EnabledFlagsHolder's supplier.
 */
package app.launcher;

import java.util.List;

public final class EnabledFlagSupplier implements Supplier {
    public static final EnabledFlagSupplier INSTANCE = new EnabledFlagSupplier();

    @Override
    public final Object get() {
        List empty = FlagRegistry.flags;
        ((FlagHolder) (FlagGroup) EnabledFlagsHolder.INSTANCE.supplier.get()).getClass();
        return ((Boolean) FlagHolder.enabledFlag.get()).booleanValue();
    }
}
