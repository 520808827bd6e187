package app.launcher;

public final class SingletonSupplier implements Supplier {
   public static final SingletonSupplier Instance;
   public final Supplier delegate;

   @Override
   public final Object get() {
      // The cast fails at call time if the delegate yields anything other than a FlagGroup.
      return (FlagGroup)this.delegate.get();
   }

   public SingletonSupplier() {
      SharedFlagGroup factory = new SharedFlagGroup();
      InstanceSupplier provider = new InstanceSupplier(factory);
      this.delegate = SchemaDatabase.memoize(provider);
   }

   static {
      // One shared supplier is built eagerly when the class loads.
      Instance = new SingletonSupplier();
   }
}
