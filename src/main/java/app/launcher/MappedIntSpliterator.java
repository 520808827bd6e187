/*
 * Turns a primitive int spliterator into an object spliterator. Each int passes through the
 * IntFunction inside a MappingIntConsumer before the caller's consumer sees it. Size estimates and
 * splitting go straight to the source, and every split is wrapped again with the same generator,
 * flags and comparator, so parallel traversal keeps the mapping.
 */
package app.launcher;

import java.util.Comparator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;

public final class MappedIntSpliterator implements Spliterator {
   public final IntFunction generator;
   public final Spliterator.OfInt source;
   public final int flags;
   public final Comparator comparator;

   @Override
   public final int characteristics() {
      // Always adds ORDERED (16), SIZED (64) and SUBSIZED (16384) to the given flags, whatever the
      // source reports.
      return this.flags | 16464;
   }

   public MappedIntSpliterator(Spliterator.OfInt source, IntFunction generator, int flags, Comparator comparator) {
      this.generator = generator;
      this.flags = flags;
      this.comparator = comparator;
      this.source = source;
   }

   @Override
   public final boolean tryAdvance(Consumer consumer) {
      Spliterator.OfInt source = this.source;
      IntFunction generator = this.generator;
      // The source pulls a single int through this wrapper. forEachRemaining builds the wrapper
      // with mode 0 instead of 1.
      MappingIntConsumer mapped = new MappingIntConsumer(consumer, generator, 1);
      return source.tryAdvance(mapped);
   }

   @Override
   public final long estimateSize() {
      return this.source.estimateSize();
   }

   @Override
   public final Comparator getComparator() {
      // SORTED (4) is absent from 16464, so it holds only if the caller put it in flags. Otherwise
      // an IllegalStateException is thrown.
      if(!this.hasCharacteristics(4)) {
         throw new IllegalStateException();
      } else {
         return this.comparator;
      }
   }

   @Override
   public final Spliterator trySplit() {
      Spliterator.OfInt split = this.source.trySplit();
      Spliterator result;
      // A null from the source means it cannot split further, and that null is passed on
      // unchanged.
      if(split == null) {
         result = null;
      } else {
         result = new MappedIntSpliterator(split, this.generator, this.flags, this.comparator);
      }

      return result;
   }

   @Override
   public final void forEachRemaining(Consumer consumer) {
      Spliterator.OfInt source = this.source;
      IntFunction generator = this.generator;
      MappingIntConsumer mapped = new MappingIntConsumer(consumer, generator, 0);
      source.forEachRemaining(mapped);
   }
}
