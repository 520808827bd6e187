package app.launcher;

import java.util.List;

public final class ListMerger extends MergeBase {
   @Override
   public final void mergeList(long fieldOffset, Object target, Object source) {
      SyntaxType targetList = (SyntaxType)MemoryAccess.getObject(fieldOffset, target);
      List sourceList = (SyntaxType)MemoryAccess.getObject(fieldOffset, source);
      int size = targetList.size();
      int sourceSize = sourceList.size();
      // Lists are joined only when both have items; a frozen target is copied first with room for
      // both.
      if (size > 0 && sourceSize > 0) {
         if (!((MutabilityList)targetList).mutable) {
            targetList = targetList.mutableCopyWithCapacity(sourceSize + size);
         }

         targetList.addAll(sourceList);
      }

      // An empty target takes the source list itself, so the two objects then share one list.
      if (size > 0) {
         sourceList = targetList;
      }

      MemoryAccess.putObject(fieldOffset, target, sourceList);
   }

   @Override
   public final void makeImmutable(long fieldOffset, Object target) {
      MutabilityList list = (MutabilityList)(SyntaxType)MemoryAccess.getObject(fieldOffset, target);
      // Freezes the list in place; later merges must copy it before adding.
      if (list.mutable) {
         list.mutable = false;
      }
   }
}
