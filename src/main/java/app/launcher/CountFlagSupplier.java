/*
 * Singleton Supplier that reads FlagValues.COUNT_FLAG as a Long and casts it to an int, so values
 * outside the int range wrap around.
 */
package app.launcher;

import java.util.List;

public final class CountFlagSupplier implements Supplier {
    public static final CountFlagSupplier INSTANCE = new CountFlagSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.flags;
        ((FlagValues) FlagsProvider.SOURCE.get()).getClass();
        return (int) ((Long) FlagValues.COUNT_FLAG.get()).longValue();
    }
}
