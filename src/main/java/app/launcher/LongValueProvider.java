package app.launcher;

import java.util.List;

/**
 * Supplier returning the current time from the clock configuration as a primitive long.
 */
public final class LongValueProvider implements NullaryFunction {
    public static final LongValueProvider instance = new LongValueProvider();

    @Override
    public final Object get() {
        // Reading items has no effect on the result.
        List items = ItemRegistry.items;

        ClockHolder clockHolder = ClockHolder.instance;
        ClockConfig clock = (ClockConfig) clockHolder.get();
        // fails fast when the holder has no instance
        clock.getClass();
        // The cast assumes now returns a Long; another type throws ClassCastException.
        return ((Long) ClockConfig.instance.now()).longValue();
    }

}
