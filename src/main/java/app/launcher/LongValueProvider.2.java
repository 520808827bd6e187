package app.launcher;

import java.util.List;

public final class LongValueProvider implements ValueSupplier {
    public static final LongValueProvider INSTANCE = new LongValueProvider();
    
    @Override
    public final java.lang.Object getValue() {
        List flags = FlagHolder.flags;
        ((FlagsImpl) Flags.supplier.get()).getClass();
        // The long flag is narrowed to int, so values outside the int range wrap around.
        return (int) ((java.lang.Long) FlagsImpl.longFlag.read()).longValue();
    }
}
