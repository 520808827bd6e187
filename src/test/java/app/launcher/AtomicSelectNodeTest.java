/*
 * Checks AtomicSelectNode's convert step on hand-built LinkedNode pairs. The op is planted in the
 * affected node's next slot, and the outcome depends on whether the job's state matches the state
 * the op expects.
 */
package app.launcher;

import static org.junit.Assert.assertSame;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.JobSupport;
import org.junit.Test;

public class AtomicSelectNodeTest {

    @Test
    public void linksNewNodeWhileJobStateIsExpected() {
        JobSupport job = (JobSupport) JobKt.Job((Job) null);
        LinkedNode affected = new LinkedNode();
        LinkedNode added = new LinkedNode();
        LinkedNode.nextUpdater.set(added, affected);
        // The expected state is the job's current one, so convert returns null and links added
        // after affected.
        AtomicSelectNode op = new AtomicSelectNode(added, job, job.getState$kotlinx_coroutines_core());
        op.next = affected;
        LinkedNode.nextUpdater.set(affected, op);

        assertSame(null, op.convert(affected));
        assertSame(added, affected.getNext());
        assertSame(added, LinkedNode.prevUpdater.get(affected));
    }

    @Test
    public void restoresOldNextWhenJobStateChanged() {
        JobSupport job = (JobSupport) JobKt.Job((Job) null);
        LinkedNode affected = new LinkedNode();
        // A fresh Object never equals the job's state, so convert reports SuccessMarker and puts
        // affected's old next back, taken from op.next, which is affected itself.
        AtomicSelectNode op = new AtomicSelectNode(new LinkedNode(), job, new Object());
        op.next = affected;
        LinkedNode.nextUpdater.set(affected, op);

        assertSame(SuccessMarker.INSTANCE, op.convert(affected));
        assertSame(affected, affected.getNext());
    }
}
