package app.launcher;

public final class LazySingleton implements Supplier {
    public static final LazySingleton INSTANCE = new LazySingleton();
    /**
     * Memoized, so the service is created once, on the first call to get().
     */
    public final Supplier delegate = SchemaDatabase.memoize(new InstanceSupplier(new DefaultService()));

  public LazySingleton() {
  }

  @Override
  public final Object get() {
    // Throws ClassCastException if the delegate yields anything other than a Marker7.
    return (Marker7) delegate.get();
  }
}
