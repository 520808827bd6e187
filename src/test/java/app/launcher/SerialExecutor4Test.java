/*
 * Drives SerialExecutor4 through a delegate that only stores or rejects runnables, so the test
 * decides when queued work runs. It also checks the message thrown by the cursor check of
 * AbstractIndexedListIterator.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import org.junit.Test;

public class SerialExecutor4Test {
    @Test
    public void runsTasksInOrderThroughOneDrain() {
        List<Runnable> delegated = new ArrayList<>();
        List<String> ran = new ArrayList<>();
        // The delegate stores each runnable it is handed instead of running it, so nothing runs
        // until the test calls it.
        SerialExecutor4 executor = new SerialExecutor4(delegated::add);
        executor.execute(() -> ran.add("a"));
        executor.execute(() -> ran.add("b"));
        // The second task joins the queue the first drain will run: only one drain is handed over.
        assertEquals(1, delegated.size());
        // Running the one stored drain on this thread executes both tasks in order and leaves the
        // queue empty.
        delegated.get(0).run();
        assertEquals(List.of("a", "b"), ran);
        assertTrue(executor.queue.isEmpty());
    }

    @Test
    public void rejectedTaskIsTakenBackAndRethrown() {
        // This delegate rejects everything, and the test expects execute to remove its task from
        // the queue before the exception leaves it.
        SerialExecutor4 executor = new SerialExecutor4(r -> {
            throw new RejectedExecutionException();
        });
        assertThrows(RejectedExecutionException.class, () -> executor.execute(() -> { }));
        assertTrue(executor.queue.isEmpty());
    }

    @Test
    public void indexedIteratorRejectsCursorPastSize() {
        IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class,
                () -> new AbstractIndexedListIterator(3, 5) {
                    @Override
                    public Object getItem(int index) {
                        return index;
                    }
                });
        assertEquals("index (5) must not be greater than size (3)", e.getMessage());
    }
}
