/*
 * Runs queued Runnables in first-in, first-out order until the queue empties, the runner is paused
 * or it is disabled.
 */
package app.launcher;

import java.util.ArrayDeque;

public final class TaskQueueRunner {

  public final ArrayDeque queue = new ArrayDeque<>();

  public boolean isEnabled = true;

  public boolean isPaused;

  public boolean isRunning;

  public final void drain() {
    // A call made from inside a running task returns at once; the outer loop picks up any tasks it
    // added.
    if (isRunning) return;

    try {
      isRunning = true;
      ArrayDeque tasks = queue;
      while (!tasks.isEmpty() && !isPaused && isEnabled) {
        Runnable task = (Runnable) tasks.poll();
        if (task != null) {
          task.run();
        }
      }
    }
    finally {
      // Cleared in finally, so a task that throws does not block later drains; the remaining tasks
      // stay queued.
      isRunning = false;
    }
  }
}
