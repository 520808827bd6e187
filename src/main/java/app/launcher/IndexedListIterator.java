/*
 * Bidirectional list iterator with a single cursor that sits between elements. hasNext and
 * hasPrevious go through canMoveForward and canMoveBack, which compare the cursor with a size read
 * once in the constructor. next and previous go through nextElement and previousElement, which
 * read the list and move the cursor.
 */
package app.launcher;

import java.util.List;
import java.util.NoSuchElementException;

public final class IndexedListIterator extends IndexedIteratorBase {
   public final List list;
   /**
    * Captured once, so elements added to or removed from the list later are not reflected in the
    * bounds checks.
    */
   public final int size;
   /**
    * Index of the element next() returns, so previous() returns cursor - 1; it ranges from 0 to
    * size.
    */
   public int cursor;

   public IndexedListIterator(List list, int index) {
      super(0);
      this.list = list;
      this.size = this.list.size();
      ContinuationUtils.checkPositionIndex(index, this.size);
      this.cursor = index;
   }

   @Override
   public boolean hasNext() {
      return this.canMoveForward();
   }

   @Override
   public boolean hasPrevious() {
      return this.canMoveBack();
   }

   @Override
   public Object next() {
      return this.nextElement();
   }

   @Override
   public int nextIndex() {
      return this.cursor;
   }

   @Override
   public Object previous() {
      return this.previousElement();
   }

   @Override
   public int previousIndex() {
      return this.cursor - 1;
   }

   public final boolean canMoveForward() {
      return this.cursor < this.size;
   }

   public final boolean canMoveBack() {
      return this.cursor > 0;
   }

   public final Object nextElement() {
      if (this.canMoveForward()) {
         // Post-increment: with cursor 2, this reads index 2 and leaves the cursor at 3.
         int position = this.cursor++;
         return this.list.get(position);
      } else {
         throw new NoSuchElementException();
      }
   }

   public final Object previousElement() {
      if (this.canMoveBack()) {
         // Pre-decrement: with cursor 3, this moves the cursor to 2 and reads index 2, the element
         // just returned by next().
         int position = --this.cursor;
         return this.list.get(position);
      } else {
         throw new NoSuchElementException();
      }
   }
}
