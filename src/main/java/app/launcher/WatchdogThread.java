/*
 * Thread with two run modes chosen by the constructor. Mode 0 lowers its priority and waits on
 * itself until interrupted, then ends. Mode 1 is a daemon that repeatedly takes the next timed-out
 * node from TimeoutQueue while holding TimeoutNode.LOCK, then calls timedOut on it after releasing
 * the lock.
 */
package app.launcher;

import java.util.concurrent.locks.ReentrantLock;

public final class WatchdogThread extends Thread {
   public final int mode;

   public WatchdogThread(ThreadGroup threadGroup) {
      super(threadGroup, "GmsDynamite");
      this.mode = 0;
   }

   public WatchdogThread() {
      super("Okio Watchdog");
      this.mode = 1;
      this.setDaemon(true);
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            // 19 is the lowest priority android.os.Process accepts.
            android.os.Process.setThreadPriority(19);
            synchronized (this) {
               try {
                  while (true) {
                     this.wait();
                  }
               } catch (InterruptedException e) {
               }
            }
            return;
         default:
            // An interrupt is caught and the loop resumes, so interrupts never stop this mode.
            while (true) {
               try {
                  while (true) {
                     ReentrantLock lock = TimeoutNode.LOCK;
                     lock.lock();

                     TimeoutNode node;
                     try {
                        node = TimeoutQueue.awaitNext();
                        // When awaitNext returns the head node itself, TimeoutNode.head is cleared
                        // and the thread exits.
                        if (node == TimeoutNode.head) {
                           TimeoutNode.head = null;
                           return;
                        }
                     } finally {
                        lock.unlock();
                     }

                     if (node != null) {
                        // timedOut runs outside the lock, so other threads can use the queue while
                        // it runs.
                        node.timedOut();
                     }
                  }
               } catch (InterruptedException e) {
               }
            }
      }
   }
}
