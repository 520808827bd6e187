package app.launcher;

import java.util.List;

public final class FlagSupplier implements Supplier {
   public static final FlagSupplier INSTANCE = new FlagSupplier();

   @Override
   public final Object get() {
      // Reads the shared flag list; the value itself is unused.
      List flags = FlagRegistry.flags;
      // The holder's supplier is called before the flag value is read.
      BooleanFlagsHolder.INSTANCE.supplier.get();
      return ((Boolean) BooleanFlagsImpl.enabledFlag.get()).booleanValue();
   }
}
