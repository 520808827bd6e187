/*
 * Undoes a suspended consumer's claim on one slot of a SlotQueue when the handle is disposed,
 * working under the queue's own lock.
 */
package app.launcher;

public final class ConsumeSlotTask implements DisposableHandle {
    public final SlotQueue slotQueue;
    public final long index;
    public final Object sequence;
    public final SlotContinuation continuation;

    public ConsumeSlotTask(SlotQueue slotQueue2, long consumeIndex, Object obj, CancellableContinuationImpl cancellableContinuationImpl) {
        this.slotQueue = slotQueue2;
        this.index = consumeIndex;
        this.sequence = obj;
        this.continuation = cancellableContinuationImpl;
    }

    // Clears this task's slot if it still holds it.
    @Override
    public final void dispose() {
        SlotQueue slotQueue2 = this.slotQueue;
        synchronized (slotQueue2) {
            long j = this.index;
            if (j >= slotQueue2.getTailIndex()) {
                Object[] objArr = slotQueue2.slots;
                int i = (int) j;
                // The index is masked with length - 1, which maps it into the array only when
                // slots has a power-of-two length; the identity check leaves the slot alone once
                // another value has replaced this task.
                if (objArr[(objArr.length - 1) & i] == this) {
                    objArr[i & (objArr.length - 1)] = SlotStates.EMPTY;
                    slotQueue2.notifyConsumed();
                }
            }
        }
    }
}
