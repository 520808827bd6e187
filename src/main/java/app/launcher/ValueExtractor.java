package app.launcher;

/**
 * Shared stateless instance that maps a LauncherItem to its label.
 */
public final class ValueExtractor extends NumberedBase implements Function1 {
   public static final ValueExtractor INSTANCE = new ValueExtractor();

   public ValueExtractor() {
      super(1);
   }

   @Override
   public final Object invoke(Object p1) {
      // Fails with ClassCastException if p1 is not a LauncherItem.
      return ((LauncherItem) p1).label;
   }
}
