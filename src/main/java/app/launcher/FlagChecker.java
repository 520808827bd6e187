package app.launcher;

import java.util.List;

public final class FlagChecker implements Supplier {

    public static final FlagChecker INSTANCE = new FlagChecker();

    @Override
    public final Object get() {
        List list = FeatureFlags.ENTRIES;
        ((FlagHolder) FlagRegistry.INSTANCE.source.get()).getClass();
        return ((Boolean) FlagHolder.enabledFlag.getValue()).booleanValue();
    }
}
