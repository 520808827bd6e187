/*
 * Supplies the current time as a boxed Long through a shared singleton Supplier.
 */
package app.launcher;

import java.util.List;

public final class TimestampProvider implements Supplier {
   public static final TimestampProvider INSTANCE = new TimestampProvider();

   @Override
   public final Object get() {
      List items = FlagRegistry.flags;
      SystemTimeProvider.INSTANCE.getTimestamp();
      // The long is autoboxed because get returns Object; callers must cast the result back to
      // Long.
      return ((Long) SystemTimeFlags.NOW.get()).longValue();
   }
}
