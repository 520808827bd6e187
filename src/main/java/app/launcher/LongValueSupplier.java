/*
 * Supplier singleton that returns the Long currently held in LongHolder's static value reference.
 */
package app.launcher;

import java.util.List;

public final class LongValueSupplier implements Supplier {
    public static final LongValueSupplier INSTANCE = new LongValueSupplier();

    @Override
    public final Object get() {
        List defaults = FlagRegistry.flags;
        LongHolder longHolder = (LongHolder) LongHolderSupplier.INSTANCE.get();
        // getClass() only null-checks the supplied holder. The number itself comes from the static
        // field.
        longHolder.getClass();
        return Long.valueOf(((Long) LongHolder.value.get()).longValue());
    }
}
