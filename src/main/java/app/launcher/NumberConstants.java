package app.launcher;

import java.math.BigDecimal;

/**
 * Loading this class runs BigDecimal.valueOf once and keeps nothing.
 */
public final class NumberConstants extends ConstantsBase {
   static {
      // The result is discarded.
      BigDecimal.valueOf(-1L);
   }
}
