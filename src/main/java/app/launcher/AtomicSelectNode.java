/*
 * Makes an atomic step over linked nodes that depends on a coroutine job's state. makeNode checks
 * whether the job's state is still the expected object, and setResult then moves the affected
 * node's next pointer off this operation. On success the pointer goes to head and head's previous
 * link is attached; on failure it goes to next.
 */
package app.launcher;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.JobSupport;

public final class AtomicSelectNode extends LockFreeDecider {
	
	public final LinkedNode head;
	public LinkedNode next;
	public final Object expected;
	public final JobSupport job;
	
	@Override
	public final ConsensusNode makeNode(Object affected) {
		// Returns null while the job's state is still the exact expected object (reference
		// equality), and SuccessMarker.INSTANCE once it has changed.
		return job.getState$kotlinx_coroutines_core() == expected ? null : SuccessMarker.INSTANCE;
	}
	
	@Override
	public final void setResult(Object affected, Object failure) {
		// A null failure counts as success, which chooses head as the new target; any non-null
		// failure chooses next.
		boolean success = failure == null;
		LinkedNode updateFrom = success ? head : next;
		if (updateFrom != null) {
			AtomicReferenceFieldUpdater updater = LinkedNode.nextUpdater;
			boolean updated = false;
			// retry as long as the node still points at this operation
			do {
				if (updater.compareAndSet(affected, this, updateFrom)) {
					updated = true;
					break;
				}
			} while (updater.get(affected) == this);
			// Only a call whose compare-and-set actually moved the pointer on success attaches the
			// prev link, so a call that lost the race does not attach it.
			if (updated && success) {
				head.attachPrev(next);
			}
		}
	}
	
	public AtomicSelectNode(LinkedNode head, JobSupport job, Object expected) {
		this.job = job;
		this.expected = expected;
		this.head = head;
	}
}
