package app.launcher;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicSelectNode extends LockFreeDecider {
	
	public final SelectNode head;
	public SelectNode next;
	public final Object expected;
	public final Job2 job;
	
	@Override
	public final ConsensusNode makeNode(Object affected) {
		// No node while the job's state still equals the expected value; otherwise the decision is
		// already made.
		return job.getState() == expected ? null : SuccessMarker.INSTANCE;
	}
	
	@Override
	public final void setResult(Object affected, Object failure) {
		boolean success = failure == null;
		// On success the affected node is swung to head, on failure back to next.
		SelectNode updateFrom = success ? head : next;
		if (updateFrom != null) {
			AtomicReferenceFieldUpdater updater = SelectNode.UPDATER;
			boolean updated = false;
			// retry as long as the node still points at this operation
			do {
				if (updater.compareAndSet(affected, this, updateFrom)) {
					updated = true;
					break;
				}
			} while (updater.get(affected) == this);
			// Only the thread whose swap landed completes head, so completion runs once.
			if (updated && success) {
				head.completeWith(next);
			}
		}
	}
	
	public AtomicSelectNode(SelectNode head, Job2 job, Object expected) {
		this.job = job;
		this.expected = expected;
		this.head = head;
	}
}
