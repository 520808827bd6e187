/*
 * A coroutine body with one suspension point. invoke builds a fresh copy through create and starts
 * it. At label 0, invokeSuspend runs LauncherUpgradeTask.run and returns the suspended marker if
 * that call suspends. The later resume enters at label 1 and completes with Unit.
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

/**
 * LauncherStartup's background upgrade job: runs LauncherUpgradeTask's steps for the version stored
 * before this start (the legacy keys are handed over with it; no step here reads them).
 */
public final class LauncherUpgradeTaskTwo extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int versionCode;
    public final Object keys;
    public final Context context;
    public final SharedPreferences prefs;
    /**
     * State of the resumable state machine: 0 before the upgrade step starts, 1 once it has been
     * started.
     */
    public int label;

    public LauncherUpgradeTaskTwo(int versionCode, Object keys, Context context, SharedPreferences prefs, Continuation continuation) {
        super(2, continuation);
        this.versionCode = versionCode;
        this.keys = keys;
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LauncherUpgradeTaskTwo(this.versionCode, this.keys, this.context, this.prefs, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs on a new instance from create, so this instance's label stays 0 and the
        // lambda can be invoked again.
        return ((LauncherUpgradeTaskTwo) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // The label moves to 1 before the call, so a resume after suspension lands in case
                // 1 instead of running the upgrade a second time.
                this.label = 1;
                if (new LauncherUpgradeTask(this.versionCode, this.context, this.prefs).run(this) == suspended) {
                    return suspended;
                }
                // Without suspension, the upgrade finished inline and the job completes directly.
                break;
            case 1:
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                // Any other label means invokeSuspend was reached without a start through invoke
                // or create.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
