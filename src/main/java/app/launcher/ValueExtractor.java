package app.launcher;

import launcher.PackageInfoBase;

/**
 * Shared stateless instance that maps a PackageInfoBase to its label.
 */
public final class ValueExtractor extends NumberedBase implements Function1 {
   public static final ValueExtractor INSTANCE = new ValueExtractor();

   public ValueExtractor() {
      super(1);
   }

   @Override
   public final Object invoke(Object p1) {
      // Fails with ClassCastException if p1 is not a PackageInfoBase.
      return ((PackageInfoBase) p1).getLabel();
   }
}
