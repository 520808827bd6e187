package app.launcher;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One pending timeout in the watchdog's queue (okio's AsyncTimeout scheme): enter() queues it,
 * exit() takes it out again, and the watchdog thread calls timedOut() when it expires first.
 */
public class TimeoutNode {
   public static final ReentrantLock LOCK = new ReentrantLock();
   public static final Condition CONDITION = LOCK.newCondition();
   /** Sentinel of the queue; null while no watchdog runs. */
   public static TimeoutNode head;

   public final Runnable action;
   public TimeoutNode next;
   public long timeoutAt;
   public boolean inQueue;

   public TimeoutNode(Runnable action) {
      this.action = action;
   }

   public void timedOut() {
      action.run();
   }

   public final void enter(long timeoutNanos) {
      TimeoutQueue.schedule(this, timeoutNanos);
   }

   /** Returns true when the timeout fired before exit. */
   public final boolean exit() {
      return TimeoutQueue.cancel(this);
   }
}
