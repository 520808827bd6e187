/*
 * Wraps an int so it can be compared with other OrderedInt values; compareTo casts its argument to
 * Ordered and delegates to compareValues.
 */
package app.launcher;

public class OrderedInt implements Ordered {
   public final int value;

   public OrderedInt(int value) {
      this.value = value;
   }

   public int compareValues(Ordered other) {
      // Comparing with any other Ordered type throws IllegalArgumentException.
      if (!(other instanceof OrderedInt)) {
         throw new IllegalArgumentException("Failed requirement.".toString());
      } else {
         return CoroutineUtils.compare(AudioStreamMapper.convert(this.value), AudioStreamMapper.convert(((OrderedInt)other).value));
      }
   }

   @Override
   public int compareTo(Object other) {
      return this.compareValues((Ordered)other);
   }
}
