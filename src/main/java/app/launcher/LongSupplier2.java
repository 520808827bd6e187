package app.launcher;

import java.util.List;

public final class LongSupplier2 implements Supplier {
   public static final LongSupplier2 INSTANCE = new LongSupplier2();

   @Override
   public final Object get() {
      // Reads the shared flag list; the value itself is unused.
      List flags = FlagRegistry.flags;
      // The holder's supplier is called before the flag value is read.
      LongFlagsHolder.SUPPLIER.get();
      return ((Long) LongFlagsImpl.longFlag.get()).longValue();
   }
}
