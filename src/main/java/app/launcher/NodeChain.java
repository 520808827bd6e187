/*
 * Walks a linked chain of nodes from the given head and detaches each node that has an owner and
 * is attached. It then returns the shared empty map.
 */
package app.launcher;

public abstract class NodeChain {
   public static final SharedEmptyMap emptyNode;

   public static final SharedEmptyMap unlinkAll(ChainNode first) {
      for(ChainNode node = first; node != null; node = node.next) {
         boolean shouldDetach;
         if (node.owner != null && node.isAttached) {
            shouldDetach = true;
         } else {
            shouldDetach = false;
         }

         if (shouldDetach) {
            node.detach();
         }
      }

      return emptyNode;
   }

   static {
      emptyNode = SharedEmptyMap.EMPTY;
   }
}
