/*
 * Handles one extra-field entry from a zip header. For header id 1, it replaces sizes and an
 * offset marked with the 32-bit sentinel by 64-bit values read little-endian from the source. It
 * writes the results back into the shared mutable holders. A second id-1 entry raises IOException.
 */
package app.launcher;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okio.BufferedSource;

public final class Zip64ExtraParser extends NumberedBase implements Function2 {
   public final BooleanValue entry;
   public final long extraLength;
   public final LongValue localHeaderOffset;
   public final LongValue compressedSize;
   public final LongValue uncompressedSize;
   public final BufferedSource sizeReader;

   @Override
   public final Object invoke(Object p1, Object p2) {
      try {
         // Arguments arrive as boxed Numbers. A non-Number raises ClassCastException, which is
         // rethrown unchanged.
         int type = ((Number)p1).intValue();
         long currentPos = ((Number)p2).longValue();
         // Other header ids are ignored and still return Unit.
         if (type == 1) {
            BooleanValue bv = this.entry;
            if (bv.enabled) {
               throw new IOException("bad zip: zip64 extra repeated");
            }

            // The flag is set before the length check, so the entry counts as seen even if that
            // check fails.
            bv.enabled = true;
            if (currentPos < this.extraLength) {
               throw new IOException("bad zip: zip64 extra too short");
            }

            // 4294967295L (0xFFFFFFFF) marks a value that is stored in the zip64 extra field
            LongValue size = this.compressedSize;
            long stored = size.code;
            // Reads consume the source in sequence, so the order of these three checks decides
            // which eight bytes each field receives.
            BufferedSource dataSource = this.sizeReader;
            size.code = stored == 4294967295L ? dataSource.readLongLe() : stored;
            size = this.uncompressedSize;
            size.code = size.code == 4294967295L ? dataSource.readLongLe() : 0L;
            size = this.localHeaderOffset;
            size.code = size.code == 4294967295L ? dataSource.readLongLe() : 0L;
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // Checked exceptions such as IOException escape through Function2.invoke, which cannot
         // declare them.
         throw sneakyThrow(thrown);
      }
   }

   public Zip64ExtraParser(BooleanValue entry, long extraLength, LongValue compressedSize, BufferedSource sizeReader, LongValue uncompressedSize, LongValue localHeaderOffset) {
      super(2);
      this.entry = entry;
      this.extraLength = extraLength;
      this.compressedSize = compressedSize;
      this.sizeReader = sizeReader;
      this.uncompressedSize = uncompressedSize;
      this.localHeaderOffset = localHeaderOffset;
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
