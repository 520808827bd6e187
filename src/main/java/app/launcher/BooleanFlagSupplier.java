/*
 * Supplies the serviceLogTargetVersion flag as a Boolean, reading the flag holder after touching
 * the flag registry and the log target delegate.
 */
package app.launcher;

import java.util.List;

public final class BooleanFlagSupplier implements Supplier {
    public static final BooleanFlagSupplier INSTANCE = new BooleanFlagSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.flags;
        ((FlagsHolder) (FlagGroup) LogTargetFlagsHolder.INSTANCE.delegate.get()).getClass();
        return ((Boolean) FlagsHolder.serviceLogTargetVersion.get()).booleanValue();
    }
}
