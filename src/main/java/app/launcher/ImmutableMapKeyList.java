/*
 * Read-only set view of a map's keys. Its size comes from the map, which must be a FlatTable, and
 * membership comes from map lookups. Iteration and copying both use a prebuilt key list.
 */
package app.launcher;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapKeyList extends ImmutableSet {
   public final transient Map map;
   public final transient ImmutableList asList;

   @Override
   public final int size() {
      return ((FlatTable) this.map).size;
   }

   public ImmutableMapKeyList(Map map, ImmutableObjectList asList) {
      this.map = map;
      this.asList = asList;
   }

   @Override
   public final int copyIntoArray(Object[] dst) {
      return this.asList.copyTo(dst);
   }

   @Override
   public final ImmutableList getAsList() {
      return this.asList;
   }

   @Override
   public final boolean contains(Object element) {
      // A key whose value is null counts as absent, because presence is tested by a non-null get.
      return this.map.get(element) != null;
   }

   @Override
   public final Iterator iterator() {
      // Iteration starts at index 0 of asList, so the set's order is the list's order.
      return this.asList.listIterator(0);
   }

   protected boolean isPartialView() {
      throw new AbstractMethodError();
   }
}
