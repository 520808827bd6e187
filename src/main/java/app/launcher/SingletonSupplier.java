package app.launcher;

public final class SingletonSupplier implements ValueProvider {
   public static final SingletonSupplier Instance;
   public final ValueProvider delegate;

   @Override
   public final Object get() {
      // The cast fails at call time if the delegate yields anything other than a SharedInstance.
      return (SharedInstance)this.delegate.get();
   }

   public SingletonSupplier() {
      InstanceFactory factory = new InstanceFactory();
      FactoryProvider provider = new FactoryProvider(factory);
      this.delegate = SchemaDatabase.create(provider);
   }

   static {
      // One shared supplier is built eagerly when the class loads.
      Instance = new SingletonSupplier();
   }
}
