package app.launcher;

import java.io.Serializable;

/**
 * Holds an int value that can be changed.
 */
public final class MutableInt implements Serializable {
   /**
    * Public and unsynchronized, so callers must coordinate any shared writes.
    */
   public int value;

   @Override
   public final String toString() {
      return String.valueOf(this.value);
   }
}
