/*
 * Node of a concurrent doubly linked list whose next and prev links are changed through
 * compare-and-set on volatile fields. Removal is marked by a RemovedMarker stored in next, and
 * pending multi-step operations appear as Describable values that any reader helps finish through
 * convert. The prev link is only a hint: correctPrev walks next links to find the true
 * predecessor, unlinking removed nodes on the way, and attachPrev sets a successor's prev once
 * this node sits before it.
 */
package app.launcher;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.internal.LockFreeLinkedListKt;
import kotlinx.coroutines.internal.Symbol;

public class LinkedNode {
    /**
     * Field updaters let compare-and-set act on the volatile fields below directly; the name
     * strings must match those field names.
     */
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_next");
    public static final AtomicReferenceFieldUpdater prevUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_prev");
    public static final AtomicReferenceFieldUpdater removedRefUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_removedRef");
    /**
     * A fresh node points to itself in both directions, forming a one-node ring.
     */
    private volatile Object _next = this;
    private volatile Object _prev = this;
    private volatile Object _removedRef;

    public final Object getNext() {
        while (true) {
            // A Describable in next is a pending operation: convert is called to help finish it
            // and next is read again, so callers never get a Describable back.
            Object next = nextUpdater.get(this);
            if (!(next instanceof Describable)) {
                return next;
            }
            ((Describable) next).convert(this);
        }
    }

    public final LinkedNode getPrevHelper() {
        // correctPrev returns null once this node is removed; then the raw prev chain is followed
        // back to the first node not marked removed.
        LinkedNode correctPrev = correctPrev();
        if (correctPrev == null) {
            // walk back past removed nodes
            correctPrev = (LinkedNode) prevUpdater.get(this);
            while (correctPrev.isRemoved()) {
                correctPrev = (LinkedNode) prevUpdater.get(correctPrev);
            }
        }
        return correctPrev;
    }

    /**
     * Starts at the recorded prev and walks forward until it meets the node whose next is this,
     * updates prev to it by compare-and-set if needed and returns it; returns null when this node
     * is removed, and restarts from the current prev whenever a compare-and-set loses or a pending
     * operation is helped.
     */
    public final LinkedNode correctPrev() {
        retry:
        while (true) {
            LinkedNode oldPrev = (LinkedNode) prevUpdater.get(this);
            LinkedNode link = oldPrev;
            while (true) {
                // last is the node just before link, so a removed link can be cut out from it; it
                // resets to null after each cut.
                LinkedNode last = null;
                while (true) {
                    Object next = nextUpdater.get(link);
                    boolean result = true;
                    if (next == this) {
                        if (oldPrev == link) {
                            return link;
                        }
                        // The compare-and-set is retried only while prev still equals oldPrev; if
                        // another thread changed prev, the whole search restarts.
                        while (!prevUpdater.compareAndSet(this, oldPrev, link)) {
                            if (prevUpdater.get(this) != oldPrev) {
                                result = false;
                                break;
                            }
                        }
                        if (!result) {
                            continue retry;
                        }
                        return link;
                    }
                    if (isRemoved()) {
                        return null;
                    }
                    if (next == null) {
                        return link;
                    }
                    if (next instanceof Describable) {
                        ((Describable) next).convert(link);
                        continue retry;
                    }
                    if (next instanceof RemovedMarker) {
                        // link itself is removed: with a known predecessor, that predecessor's
                        // next is moved from link to the marker's ref and the walk resumes from
                        // it; without one, the walk steps back through link's prev.
                        if (last != null) {
                            // unlink the removed node from its predecessor
                            LinkedNode ref = ((RemovedMarker) next).ref;
                            while (!nextUpdater.compareAndSet(last, link, ref)) {
                                if (nextUpdater.get(last) != link) {
                                    result = false;
                                    break;
                                }
                            }
                            if (!result) {
                                continue retry;
                            }
                            link = last;
                            break;
                        }
                        link = (LinkedNode) prevUpdater.get(link);
                        continue;
                    }
                    // An ordinary node: step forward, keeping the current node as last.
                    last = link;
                    link = (LinkedNode) next;
                }
            }
        }
    }

    public final LinkedNode unwrapNext() {
        // If next is a RemovedMarker, the node it wraps in ref is returned, otherwise next itself.
        Object next = getNext();
        Symbol marker = (Symbol) LockFreeLinkedListKt.getCONDITION_FALSE();
        RemovedMarker removed = null;
        LinkedNode ref = null;
        if (next instanceof RemovedMarker) {
            removed = (RemovedMarker) next;
        }
        if (removed != null) {
            ref = removed.ref;
        }
        return ref != null ? ref : (LinkedNode) next;
    }

    /**
     * Sets next's prev to this only while this node's next is still next, returning at once if
     * that link has changed; if this node was removed meanwhile, next.correctPrev() moves next's
     * prev off it.
     */
    public final void attachPrev(LinkedNode next) {
        while (true) {
            Object oldPrev = prevUpdater.get(next);
            boolean result = true;
            if (getNext() != next) {
                return;
            }
            while (!prevUpdater.compareAndSet(next, oldPrev, this)) {
                if (prevUpdater.get(next) != oldPrev) {
                    result = false;
                    break;
                }
            }
            if (result) {
                if (isRemoved()) {
                    next.correctPrev();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Joins the SimpleClassName text and the object's hex address with an @.
        return new SimpleClassName(this) + "@" + DebugStringsKt.getHexAddress(this);
    }

    /**
     * A node counts as removed once its next holds a RemovedMarker.
     */
    public boolean isRemoved() {
        return getNext() instanceof RemovedMarker;
    }
}
