/*
 * Merges and freezes list fields of objects addressed by raw field offsets through UnsafeAccess.
 */
package app.launcher;

import java.util.List;

public final class ListMerger extends MemoryAccessor {
   @Override
   public final void mergeListsAt(long fieldOffset, Object target, Object source) {
      // Source's list is appended onto target's, copying first if target's list is frozen: target
      // [a] and source [b, c] give [a, b, c]. When target's list is empty, the field is set to
      // source's list object itself, which is shared rather than copied.
      SyntaxType targetList = (SyntaxType)UnsafeAccess.getObject(fieldOffset, target);
      List sourceList = (SyntaxType)UnsafeAccess.getObject(fieldOffset, source);
      int size = targetList.size();
      int sourceSize = sourceList.size();
      if (size > 0 && sourceSize > 0) {
         if (!((AbstractProtoList)targetList).isMutable) {
            targetList = targetList.mutableCopyWithCapacity(sourceSize + size);
         }

         targetList.addAll(sourceList);
      }

      if (size > 0) {
         sourceList = targetList;
      }

      UnsafeAccess.putObject(fieldOffset, target, sourceList);
   }

   @Override
   public final void makeImmutableListAt(long fieldOffset, Object target) {
      AbstractProtoList list = (AbstractProtoList)(SyntaxType)UnsafeAccess.getObject(fieldOffset, target);
      // Only the flag changes; the list's elements are left as they are.
      if (list.isMutable) {
         list.isMutable = false;
      }
   }
}
