package app.launcher;

import java.util.List;

public final class IntSupplierSingleton implements Supplier {
    public static final IntSupplierSingleton INSTANCE = new IntSupplierSingleton();

    @Override
    public final Object get() {
        List list = SharedLists.ITEMS;
        ((ClockValue) ClockRegistry.clockProvider.provide()).getClass();
        return Integer.valueOf((int) ((Long) ClockValue.current.getValue()).longValue());
    }
}
