/*
 * Makes a one-time decision shared across threads. The first convert call that swaps its node in
 * for the PENDING marker fixes the result, and later or losing calls return that same stored
 * value. Subclasses build the candidate in makeNode and receive the outcome in setResult, which
 * every call reaches.
 */
package app.launcher;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LockFreeDecider extends Describable {
   public static final AtomicReferenceFieldUpdater consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeDecider.class, Object.class, "_consensus");
   private volatile Object _consensus;

   public LockFreeDecider() {
      ConsensusNode pending = ConsensusPending.PENDING;
      // PENDING marks "not yet decided"; convert compares against it by identity.
      this._consensus = pending;
   }

   public abstract ConsensusNode makeNode(Object value);

   public abstract void setResult(Object value, Object decision);

   @Override
   public final Object convert(Object value) {
      ConsensusNode pending = ConsensusPending.PENDING;
      AtomicReferenceFieldUpdater updater = consensusUpdater;
      Object decision = updater.get(this);
      if(decision == pending) {
         ConsensusNode node = this.makeNode(value);
         // Re-read after makeNode, because another thread may have decided while the node was
         // built; that node is then discarded.
         decision = updater.get(this);
         if(decision == pending) {
            boolean won = false;

            // Try to publish our node until another thread decides first.
            while(true) {
               if(updater.compareAndSet(this, pending, node)) {
                  won = true;
                  break;
               }

               // Leave once any non-pending value is stored; looping on would spin forever.
               if(updater.get(this) != pending) {
                  break;
               }
            }

            if(won) {
               decision = node;
            } else {
               decision = updater.get(this);
            }
         }
      }

      // Runs with the decision whether or not this call won.
      this.setResult(value, decision);
      return decision;
   }
}
