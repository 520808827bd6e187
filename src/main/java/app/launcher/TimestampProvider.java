package app.launcher;

import java.util.List;

public final class TimestampProvider implements Supplier {
   public static final TimestampProvider INSTANCE = new TimestampProvider();

   @Override
   public final Object getTimestamp() {
      List items = ListRegistry.ITEMS;
      SystemTimeProvider.INSTANCE.getTimestamp();
      return ((Long) Clock.NOW.getValue()).longValue();
   }
}
