/*
 * Awaits the four startup Deferreds held in the owner's cacheStores one at a time, in a fixed
 * order: context, resolve, database, upgrade. Each result is collected in results, and all four
 * are returned packed into one StartupResult. Suspension and resumption go through label, which
 * counts the jobs already started.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

/**
 * LauncherStartup's blocking startup block: awaits the four startup jobs in order and returns their
 * results as one StartupResult.
 */
public final class StartupScope extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LauncherStartup owner;
    /**
     * Slot i holds the result of deferreds[i]. It lives on the instance so results survive
     * suspensions.
     */
    public final Object[] results = new Object[4];
    public int label;

    public StartupScope(LauncherStartup owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartupScope(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupScope) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        CacheStores jobs = this.owner.cacheStores;
        // The array order fixes both the await order and the StartupResult argument order. It is
        // rebuilt on each resume from the same owner fields.
        Deferred[] deferreds = {jobs.contextJob, jobs.resolveJob, jobs.databaseJob, jobs.upgradeJob};
        ResultHelper.throwOnFailure(obj);
        // label = index of the job being awaited; a resume carries that job's result
        if (this.label > 0) {
            // On resume, label already points one past the job that suspended, so label - 1 is its
            // slot. For example, suspending on the resolve job leaves label at 2, and its result
            // goes to results[1].
            this.results[this.label - 1] = obj;
        }
        while (this.label < deferreds.length) {
            Deferred job = deferreds[this.label];
            // Incremented before await so that a suspension here resumes into the right slot and
            // then continues with the next job.
            this.label++;
            Object value = job.await(this);
            if (value == suspended) {
                return suspended;
            }
            this.results[this.label - 1] = value;
        }
        return new StartupResult(this.results[0], this.results[1], this.results[2], this.results[3]);
    }
}
