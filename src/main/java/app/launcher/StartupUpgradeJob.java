/*
 * Suspends until resolveJob completes, ignoring its value. It then reads SharedPreferences from
 * the root Koin scope and returns VersionGuard.isUpgraded on them. The await only orders this
 * check after the resolve job; label records whether that wait has already happened.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

/**
 * LauncherStartup's upgrade job: waits for the resolve job, then answers whether the stored preferences already carry
 * the current version stamp (VersionGuard.isUpgraded); the version steps themselves run in LauncherUpgradeTaskTwo.
 */
public final class StartupUpgradeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    /**
     * Awaited only for its completion; its result is never read here.
     */
    public final Deferred resolveJob;
    public int label;

    public StartupUpgradeJob(Context context, Deferred resolveJob, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.resolveJob = resolveJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // Set before awaiting so that a resume after suspension enters case 1 rather than
                // awaiting again.
                this.label = 1;
                // If the job is already complete, await returns at once and execution falls
                // through to the preference check without suspending.
                if (this.resolveJob.await(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failure result delivered by the resume is rethrown here, so the preference
                // check is skipped.
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Looked up only after the wait, so the check reads preferences as they stand once
        // resolveJob has finished.
        SharedPreferences prefs = (SharedPreferences) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(SharedPreferences.class), null);
        return VersionGuard.isUpgraded(prefs);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same context and resolveJob but starts again at label 0.
        return new StartupUpgradeJob(this.context, this.resolveJob, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupUpgradeJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
