package app.launcher;

public final class NoAllocator extends SchemaDatabase {
    @Override
    public Object allocateInstance(Class clazz) {
        // Every allocation attempt fails here; nothing is ever created reflectively.
        throw new UnsupportedOperationException("Cannot allocate " + clazz);
    }
}
