package app.launcher;

import java.util.concurrent.TimeUnit;

/**
 * The watchdog's queue of TimeoutNodes after TimeoutNode.head, sorted by time left. All methods
 * are used under TimeoutNode.LOCK.
 */
public final class TimeoutQueue {
   public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60L);
   public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);

   private TimeoutQueue() {
   }

   public static void schedule(TimeoutNode node, long timeoutNanos) {
      TimeoutNode.LOCK.lock();
      try {
         if (node.inQueue) {
            throw new IllegalStateException("Unbalanced enter/exit");
         }
         node.inQueue = true;
         if (TimeoutNode.head == null) {
            TimeoutNode.head = new TimeoutNode(null);
            new WatchdogThread().start();
         }
         long now = System.nanoTime();
         node.timeoutAt = now + timeoutNanos;
         TimeoutNode prev = TimeoutNode.head;
         while (prev.next != null && prev.next.timeoutAt - now <= timeoutNanos) {
            prev = prev.next;
         }
         node.next = prev.next;
         prev.next = node;
         if (prev == TimeoutNode.head) {
            // The new node expires first: wake the watchdog so it waits for the shorter time.
            TimeoutNode.CONDITION.signal();
         }
      } finally {
         TimeoutNode.LOCK.unlock();
      }
   }

   /** Removes node; returns true when it was no longer queued because it had timed out. */
   public static boolean cancel(TimeoutNode node) {
      TimeoutNode.LOCK.lock();
      try {
         if (!node.inQueue) {
            return false;
         }
         node.inQueue = false;
         for (TimeoutNode prev = TimeoutNode.head; prev != null; prev = prev.next) {
            if (prev.next == node) {
               prev.next = node.next;
               node.next = null;
               return false;
            }
         }
         return true;
      } finally {
         TimeoutNode.LOCK.unlock();
      }
   }

   /**
    * Waits for the first node to expire and removes it. Returns null when woken early, and the
    * head itself when the queue stayed empty for the idle timeout.
    */
   public static TimeoutNode awaitNext() throws InterruptedException {
      TimeoutNode node = TimeoutNode.head.next;
      if (node == null) {
         long start = System.nanoTime();
         TimeoutNode.CONDITION.await(IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
         return TimeoutNode.head.next == null && System.nanoTime() - start >= IDLE_TIMEOUT_NANOS
               ? TimeoutNode.head : null;
      }
      long waitNanos = node.timeoutAt - System.nanoTime();
      if (waitNanos > 0) {
         TimeoutNode.CONDITION.await(waitNanos, TimeUnit.NANOSECONDS);
         return null;
      }
      TimeoutNode.head.next = node.next;
      node.next = null;
      return node;
   }
}
