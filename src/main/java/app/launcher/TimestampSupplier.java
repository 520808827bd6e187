/*
 * Returns the timestamp flag's current value as a boxed long, after reading the flag registry list
 * and calling the clock flags provider first.
 */
package app.launcher;

import java.util.List;

public final class TimestampSupplier implements Supplier {
    public static final TimestampSupplier INSTANCE = new TimestampSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.flags;
        ClockFlagsProvider.INSTANCE.get();
        return ((Long) ClockFlags.timestampFlag.get()).longValue();
    }
}
