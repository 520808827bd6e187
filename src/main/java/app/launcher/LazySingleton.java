package app.launcher;

public final class LazySingleton implements Provider {
    public static final LazySingleton INSTANCE = new LazySingleton();
    /**
     * Memoized, so the service is created once, on the first call to getValue().
     */
    public final Provider delegate = SchemaDatabase.memoize(new InstanceSupplier(new DefaultService()));

  public LazySingleton() {
  }

  @Override
  public final Object getValue() {
    // Throws ClassCastException if the delegate yields anything other than a Marker7.
    return (Marker7) delegate.getValue();
  }
}
