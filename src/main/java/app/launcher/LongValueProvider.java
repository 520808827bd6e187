package app.launcher;

import java.util.List;

/**
 * Supplier returning the current time from the clock configuration as a primitive long; as a
 * NullaryFunction (INSTANCE), the long flag narrowed to int.
 */
public final class LongValueProvider implements NullaryFunction, Supplier {
    public static final LongValueProvider instance = new LongValueProvider();
    public static final LongValueProvider INSTANCE = new LongValueProvider();

    @Override
    public final Object get() {
        // Reading items has no effect on the result.
        List items = FlagRegistry.flags;

        ClockHolder clockHolder = ClockHolder.instance;
        ClockConfig clock = (ClockConfig) clockHolder.get();
        // fails fast when the holder has no instance
        clock.getClass();
        // The cast assumes get returns a Long; another type throws ClassCastException.
        return ((Long) ClockConfig.instance.get()).longValue();
    }

    @Override
    public final java.lang.Object getValue() {
        List flags = FlagRegistry.flags;
        ((FlagsImpl) FlagsImplHolder.supplier.get()).getClass();
        // The long flag is narrowed to int, so values outside the int range wrap around.
        return (int) ((java.lang.Long) FlagsImpl.longFlag.get()).longValue();
    }
}
