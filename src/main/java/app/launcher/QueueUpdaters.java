/*
 * Atomic field updates on queue nodes and thread owners through five injected
 * AtomicReferenceFieldUpdaters, one per field. Three methods compare-and-set a QueueHolder field
 * and report whether the swap happened; two make lazy writes to a ThreadOwner. Each updater must
 * match the class and field type of the object it is given, or the update throws
 * ClassCastException.
 */
package app.launcher;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class QueueUpdaters extends BrowserHelper {

    public final AtomicReferenceFieldUpdater itemUpdater;
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;

    /**
     * Argument order matters: first to item, second to head, third to state, fourth to next, fifth
     * to thread.
     */
    public QueueUpdaters(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        super(0);
        this.itemUpdater = atomicReferenceFieldUpdater;
        this.headUpdater = atomicReferenceFieldUpdater2;
        this.stateUpdater = atomicReferenceFieldUpdater3;
        this.nextUpdater = atomicReferenceFieldUpdater4;
        this.threadUpdater = atomicReferenceFieldUpdater5;
    }

    // Each compare-and-swap retries while the field still holds the expected value.
    @Override
    public final boolean matchesKey(QueueHolder queueNode, Object obj, Object obj2) {
        // Example: if the field holds obj, the swap succeeds and true is returned; if it holds X,
        // the swap fails, the reread sees X and the method returns false.
        do {
            if (this.threadUpdater.compareAndSet(queueNode, obj, obj2)) {
                return true;
            }
        } while (this.threadUpdater.get(queueNode) == obj);
        return false;
    }

    @Override
    public final boolean canMoveItem(QueueHolder queueNode, ThreadOwner threadOwner, ThreadOwner threadOwner2) {
        do {
            if (this.stateUpdater.compareAndSet(queueNode, threadOwner, threadOwner2)) {
                return true;
            }
        } while (this.stateUpdater.get(queueNode) == threadOwner);
        return false;
    }

    @Override
    public final boolean canDropBetween(QueueHolder queueNode, Link ref, Link ref2) {
        do {
            if (this.nextUpdater.compareAndSet(queueNode, ref, ref2)) {
                return true;
            }
        } while (this.nextUpdater.get(queueNode) == ref);
        return false;
    }

    @Override
    public final void moveItem(ThreadOwner threadOwner, ThreadOwner threadOwner2) {
        // lazySet orders the write after earlier writes but does not make it visible to other
        // threads at once.
        this.headUpdater.lazySet(threadOwner, threadOwner2);
    }

    @Override
    public final void setWorkerThread(ThreadOwner threadOwner, Thread thread) {
        // Stores the thread in the owner's item field, also with lazySet.
        this.itemUpdater.lazySet(threadOwner, thread);
    }
}
