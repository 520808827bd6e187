/*
 * A Set view over a map whose behaviour depends on kind. Kind 0 treats the map as a NodeMap whose
 * elements are entries, and kind 1 treats it as a NodeMap whose elements are keys. Any other kind
 * views a CompactMap and leaves contains, remove and clear to AbstractSet, which work through
 * NodeIterator. Every method switches on kind in the same way, so kind and map type must agree or
 * the casts fail.
 */
package app.launcher;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapView extends AbstractSet {
   public final int kind;
   public final Map map;

   public MapView(Map map, int kind) {
      this.kind = kind;
      this.map = map;
   }

   @Override
   public final void clear() {
      int kind = this.kind;
      Map map = this.map;
      switch(kind) {
         // Both NodeMap kinds clear the whole backing map, so clearing an entry view or a key view
         // empties the map itself.
         case 0:
            ((NodeMap)map).clear();
            break;
         case 1:
            ((NodeMap)map).clear();
            break;
         default:
            super.clear();
      }
   }

   @Override
   public final boolean contains(Object element) {
      boolean found = false;
      int kind = this.kind;
      Map map = this.map;
      Object key = element;
      switch(kind) {
         case 0:
            // An element counts only if it is a Map.Entry that findEntry matches; any other object
            // is never found.
            if(element instanceof Map.Entry) {
               NodeMap nodeMap = (NodeMap)map;
               Map.Entry entry = (Map.Entry)element;
               if(nodeMap.findEntry(entry) != null) {
                  found = true;
               }
            }

            return found;
         case 1:
            return ((NodeMap)map).containsKey(key);
         default:
            return super.contains(element);
      }
   }

   @Override
   public final Iterator iterator() {
      switch(this.kind) {
         case 0:
            return new MapViewIterator(this);
         case 1:
            return new MapViewIterator(this, 0);
         default:
            return new NodeIterator((CompactMap)this.map);
      }
   }

   @Override
   public final boolean remove(Object element) {
      int kind = this.kind;
      Map map = this.map;
      Object key = element;
      switch(kind) {
         case 0:
            boolean isEntry = element instanceof Map.Entry;
            boolean removed = false;
            if(isEntry) {
               NodeMap nodeMap = (NodeMap)map;
               Map.Entry entry = (Map.Entry)element;
               MapNode node = nodeMap.findEntry(entry);
               if(node != null) {
                  // The matched node is removed from the backing map itself, so the map and this
                  // view shrink together.
                  nodeMap.removeNode(node, true);
                  removed = true;
               }
            }

            return removed;
         case 1:
            NodeMap keyMap = (NodeMap)map;
            boolean notFound = false;
            keyMap.getClass();
            MapNode keyNode;
            // A null key, or a key that findNode rejects with ClassCastException, is treated as
            // absent, so remove returns false instead of throwing.
            if(key != null) {
               try {
                  keyNode = keyMap.findNode(key, false);
               } catch (ClassCastException e) {
                  keyNode = null;
               }
            } else {
               keyNode = null;
            }

            if(keyNode != null) {
               keyMap.removeNode(keyNode, true);
            }

            boolean keyRemoved;
            if(keyNode != null) {
               keyRemoved = true;
            } else {
               keyRemoved = notFound;
            }

            return keyRemoved;
         default:
            // AbstractSet searches through the iterator and removes the element through that
            // iterator.
            return super.remove(key);
      }
   }

   @Override
   public final int size() {
      int kind = this.kind;
      Map map = this.map;
      int size;
      switch(kind) {
         case 0:
            // The size is read straight from the map's field, so the view always reports the
            // backing map's count.
            size = ((NodeMap)map).size;
            break;
         case 1:
            size = ((NodeMap)map).size;
            break;
         default:
            size = ((CompactMap)map).size;
      }

      return size;
   }
}
