/*
 * Swaps a QueueHolder's head, tail or value field only when it still holds the expected object,
 * locking the holder for each swap, and plainly writes a ThreadOwner's thread and next link.
 */
package app.launcher;

public final class NodeFieldUpdater extends BrowserHelper {
    @Override
    public final boolean canMoveItem(QueueHolder holder, ThreadOwner expect, ThreadOwner update) {
        // Compares by reference, so an equal but distinct object fails; the lock makes check and
        // write atomic only against code also synchronizing on holder.
        synchronized(holder) {
            if (holder.head == expect) {
                holder.head = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean canDropBetween(QueueHolder holder, Link expect, Link update) {
        synchronized(holder) {
            if (holder.tail == expect) {
                holder.tail = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean matchesKey(QueueHolder holder, Object expect, Object update) {
        synchronized(holder) {
            if (holder.value == expect) {
                holder.value = update;
                return true;
            }
            return false;
        }
    }

    public NodeFieldUpdater() {
        super(0);
    }

    @Override
    public final void setWorkerThread(ThreadOwner holder, Thread value) {
        holder.ownerThread = value;
    }

    @Override
    public final void moveItem(ThreadOwner holder, ThreadOwner value) {
        holder.next = value;
    }
}
