/*
 * Singleton supplier that reads the LIMIT flag from the current LimitFlags and returns it as an
 * int.
 */
package app.launcher;

import java.util.List;

public final class IntLimitSupplier implements Supplier
{
    public static final IntLimitSupplier INSTANCE;
    
    @Override
    public final Object get() {
        final List values = FlagRegistry.flags;
        ((LimitFlags)FlagProvider.INSTANCE.current()).getClass();
        // Narrowing keeps only the low 32 bits, so a limit of 4294967301 becomes 5.
        return (int)(long)LimitFlags.LIMIT.get();
    }
    
    static {
        INSTANCE = new IntLimitSupplier();
    }
}
