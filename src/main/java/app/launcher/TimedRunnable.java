/*
 * Runnable that holds a ListItemHolder and a start and end time. When run, it reaches the item
 * controller's queue through owner.holder, flushes it first, then posts a HideRunnable carrying
 * itself to that queue.
 */
package app.launcher;

public final class TimedRunnable implements Runnable {
   public final ListItemHolder owner;
   public final long startTime;
   public final long endTime;

   public TimedRunnable(ListItemHolder owner, long startTime, long endTime) {
      this.owner = owner;
      this.startTime = startTime;
      this.endTime = endTime;
   }

   @Override
   public final void run() {
      ItemQueue queue = ((ItemController)((ItemRef)this.owner.holder).controller).queue;
      ItemController.flush(queue);
      queue.post(new HideRunnable(15, this));
   }
}
