/*
 * Reads and writes float and double values at raw offsets within an object, through the Unsafe
 * passed to the base constructor. Each value is stored as its int or long bit pattern. The kind
 * field picks one of two private helpers per operation. The helpers in each pair have identical
 * bodies, so kind never changes what is read or written.
 */
package app.launcher;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessBase {
   // Selects which accessor variant the public methods dispatch to.
   public final int kind;

   private final void writeDoubleBitsAlt(Object target, long offset, double value) {
      // doubleToLongBits collapses every NaN to one canonical pattern, so a NaN written here reads
      // back as the canonical NaN.
      long bits = Double.doubleToLongBits(value);
      unsafe.putLong(target, offset, bits);
   }

   private final double readDoubleBitsAlt(long offset, Object target) {
      // Reverses the write; bits 0x3FF0000000000000 read back as 1.0.
      return Double.longBitsToDouble(unsafe.getLong(target, offset));
   }

   private final float readFloatBitsAlt(long offset, Object target) {
      return Float.intBitsToFloat(unsafe.getInt(target, offset));
   }

   private final void writeFloatBitsAlt(Object target, long offset, float value) {
      // floatToIntBits likewise canonicalizes NaN; 1.0f is stored as 0x3F800000.
      int bits = Float.floatToIntBits(value);
      unsafe.putInt(target, offset, bits);
   }

   private final void writeDoubleBits(Object target, long offset, double value) {
      long bits = Double.doubleToLongBits(value);
      unsafe.putLong(target, offset, bits);
   }

   private final double readDoubleBits(long offset, Object target) {
      return Double.longBitsToDouble(unsafe.getLong(target, offset));
   }

   private final void writeFloatBits(Object target, long offset, float value) {
      int bits = Float.floatToIntBits(value);
      unsafe.putInt(target, offset, bits);
   }

   private final float readFloatBits(long offset, Object target) {
      return Float.intBitsToFloat(unsafe.getInt(target, offset));
   }

   public UnsafeMemoryAccessor(Unsafe unsafe, int kind) {
      super(unsafe);
      this.kind = kind;
   }

   /**
    * Reads take the offset before the target, while writes take the target first.
    */
   public final float readFloat(long offset, Object target) {
      switch(this.kind) {
      case 0:
         return this.readFloatBits(offset, target);
      default:
         return this.readFloatBitsAlt(offset, target);
      }
   }

   public final double readDouble(long offset, Object target) {
      switch(this.kind) {
      case 0:
         return this.readDoubleBits(offset, target);
      default:
         return this.readDoubleBitsAlt(offset, target);
      }
   }

   public final void writeFloat(Object target, long offset, float value) {
      switch(this.kind) {
      case 0:
         // Here kind 0 routes to the Alt helper, the reverse of the other three methods. The
         // paired bodies match, so the stored bits are the same.
         this.writeFloatBitsAlt(target, offset, value);
         break;
      default:
         this.writeFloatBits(target, offset, value);
      }

   }

   public final void writeDouble(Object target, long offset, double value) {
      switch(this.kind) {
      case 0:
         this.writeDoubleBits(target, offset, value);
         break;
      default:
         this.writeDoubleBitsAlt(target, offset, value);
      }

   }
}
