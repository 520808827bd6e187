/*
 * Merges or freezes list fields inside objects, reached by raw memory offset. mergeListsAt appends
 * self's list onto arg's, first copying arg's list when it is not mutable, then writes the result
 * back into arg. makeImmutableListAt clears the mutable flag in place.
 */
package app.launcher;

import java.util.List;

public final class ListFieldMerger extends MemoryAccessor {
   @Override
   public final void mergeListsAt(long offset, Object arg, Object self) {
      List l1 = (RandomAccessList) UnsafeAccess.getObject(offset, arg);
      List l2 = (RandomAccessList) UnsafeAccess.getObject(offset, self);
      int size1 = l1.size();
      int size2 = l2.size();
      if (size1 > 0 && size2 > 0) {
         if (!((AbstractProtoList) l1).isMutable) {
            // Sizing the copy to both lists means addAll below should not have to grow it.
            l1 = ((SyntaxType) l1).mutableCopyWithCapacity(size2 + size1);
         }

         l1.addAll(l2);
      }

      // When arg's list is empty, arg's field receives self's own list object, which is then
      // shared between the two objects.
      UnsafeAccess.putObject(offset, arg, size1 > 0 ? l1 : l2);
   }

   @Override
   public final void makeImmutableListAt(long offset, Object arg) {
      AbstractProtoList list = (AbstractProtoList) UnsafeAccess.getObject(offset, arg);
      if (list.isMutable) {
         list.isMutable = false;
      }

   }
}
