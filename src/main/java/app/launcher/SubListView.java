/*
 * Read-only view of a range of another ImmutableList, starting at offset and spanning length
 * elements, without copying them; reads and nested sublists map indexes back into the backing
 * list.
 */
package app.launcher;

public final class SubListView extends ImmutableList {
   public final ImmutableList backing;
   public final transient int length;
   public final transient int offset;

   public SubListView(ImmutableList function, int offset, int length) {
      super();
      this.backing = function;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final Object get(int index) {
      // Checks against length, not the backing size, so index 0 maps to backing index offset.
      ContinuationUtils.checkElementIndex(index, this.length);
      return this.backing.get(this.offset + index);
   }

   @Override
   public final int getBaseEnd() {
      return this.backing.getBaseEnd() + this.offset;
   }

   @Override
   public final int getEndIndex() {
      return this.backing.getBaseEnd() + this.offset + this.length;
   }

   @Override
   public final boolean isPartial() {
      return true;
   }

   @Override
   public final int size() {
      return this.length;
   }

   @Override
   public final ImmutableList subList(int fromIndex, int toIndex) {
      ContinuationUtils.checkPositionIndexes(fromIndex, toIndex, this.length);
      ImmutableList function = this.backing;
      int offset = this.offset;
      // The nested range is shifted by offset and taken from the backing list itself; with offset
      // 2, subList(1, 3) asks the backing list for 3 to 5.
      return function.subList(fromIndex + offset, toIndex + offset);
   }

   @Override
   public final Object[] getBackingArray() {
      return this.backing.getBackingArray();
   }
}
