/*
 * Abstract base for option messages; it passes null and 0 to BaseMessage and exposes a
 * defaultFlags value of 0.
 */
package app.launcher;

public abstract class AbstractOptions extends BaseMessage implements FlagsSource {
   public static final int defaultFlags = 0;

   protected AbstractOptions() {
      super(null, 0);
   }
}
