/*
 * Wraps a long read as an unsigned 64-bit value. Ordering and decimal text follow unsigned rules,
 * while equality and hashing use the raw bits.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedLong implements Comparable {
   public final long value;
   public static final int ZERO = 0;

   public UnsignedLong(long value) {
      this.value = value;
   }

   @Override
   public int compareTo(Object other) {
      long otherValue = ((UnsignedLong)other).value;
      // Flipping the sign bit maps unsigned order onto signed order. For example, -1 (2^64-1)
      // becomes Long.MAX_VALUE and 1 becomes Long.MIN_VALUE + 1, so -1 compares greater.
      long a = this.value ^ Long.MIN_VALUE;
      long b = otherValue ^ Long.MIN_VALUE;
      return Intrinsics.compare(a, b);
   }

   @Override
   public boolean equals(Object obj) {
      if (!(obj instanceof UnsignedLong)) {
         return false;
      }

      long otherValue = ((UnsignedLong)obj).value;
      return this.value == otherValue;
   }

   @Override
   public String toString() {
      long v = this.value;
      if (v >= 0L) {
         SchemaDatabase.checkRadix(10);
         return Long.toString(v, 10);
      }
      // Values above Long.MAX_VALUE: divide the halved value so the quotient stays positive
      long quot = (v >>> 1) / 10L << 1;
      // rem falls in 0..19 and is corrected once. For v = -1, quot is 1844674407370955160 and rem
      // is 15, adjusted to quot 1844674407370955161 and rem 5, which prints 18446744073709551615.
      long rem = v - quot * 10L;
      if (rem >= 10L) {
         rem -= 10L;
         quot++;
      }

      SchemaDatabase.checkRadix(10);
      String string = Long.toString(quot, 10);
      SchemaDatabase.checkRadix(10);
      return string + Long.toString(rem, 10);
   }

   @Override
   public int hashCode() {
      long v = this.value;
      // Folds the high 32 bits into the low 32 bits, so equal values always hash alike.
      return (int)(v ^ (v >>> 32));
   }
}
