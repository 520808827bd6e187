package app.launcher;

import java.util.List;

public final class LoginStateSupplier implements Supplier {
    public static final LoginStateSupplier INSTANCE = new LoginStateSupplier();

    @Override
    public final Object get() {
        List emptyLists = FlagRegistry.flags;
        // Null check on the flags instance; the flag itself is read statically.
        ((SessionIdFlags) SessionIdFlagsHolder.INSTANCE.delegate.get()).getClass();
        // The cast fails with an exception if the flag value is not a Boolean.
        return ((Boolean) SessionIdFlags.enableClientSessionId.get()).booleanValue();
    }
}
