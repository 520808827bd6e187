/*
 * Builds an immutable set while skipping duplicates: a HashSet tracks the elements already added,
 * and only new ones are appended to the inherited element array. build chooses an empty, singleton
 * or hashed set by the final size.
 */
package app.launcher;

import java.util.HashSet;
import java.util.Objects;

public final class SetBuilder extends BuilderBase {
   public final HashSet set;

   public SetBuilder(BuilderBase function) {
      super(function);
      // Hash set capacity for the expected number of elements
      int capacity = this.size;
      // Sizes the HashSet so it needs no resize: below 3 it adds one, so 2 gives 3; from 3 it
      // divides by the 0.75 load factor and adds one, so 12 gives 17; from 2^30 it uses
      // Integer.MAX_VALUE.
      if (capacity < 3) {
         if (capacity < 0) {
            throw new IllegalArgumentException(new StringBuilder(52)
                  .append("expectedSize cannot be negative but was: ").append(capacity).toString());
         }
         capacity++;
      } else {
         capacity = capacity < 1073741824 ? (int) (capacity / 0.75F + 1.0F) : Integer.MAX_VALUE;
      }
      this.set = new HashSet(capacity);

      for(int index = 0; index < this.size; ++index) {
         HashSet set = this.set;
         Object element = ((Object[])this.elements)[index];
         Objects.requireNonNull(element);
         set.add(element);
      }
   }

   @Override
   public final ImmutableSet build() {
      int size = super.size;
      if (size != 0) {
         if (size != 1) {
            HashSet set = this.set;
            Object[] elements = (Object[])this.elements;
            return new RegularSet(set, HashTable.create(this.size, elements));
         } else {
            Object element = ((Object[])this.elements)[0];
            Objects.requireNonNull(element);
            int unused = ImmutableSet.SIZE_LIMIT;
            return new SingletonSet(element);
         }
      } else {
         int unused = ImmutableSet.SIZE_LIMIT;
         return HashedSet.EMPTY;
      }
   }

   @Override
   public final BuilderBase add(Object element) {
      element.getClass();
      // Only elements the HashSet did not already hold are appended, so each value keeps the
      // position of its first occurrence.
      if (this.set.add(element)) {
         this.appendElement(element);
      }

      return this;
   }
}
