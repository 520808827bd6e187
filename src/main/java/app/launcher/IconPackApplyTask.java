/*
 * A scoped suspend block that runs runIconPackApply for the activity and package name, suspending
 * while it does and completing with Unit; the apply call's own return value is not used.
 */
package app.launcher;

import dralalio.launcher.icon.icon_pack.ApplyIconPackActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * ApplyIconPackActivity's apply job: runs runIconPackApply (confirm and apply the pack, then go home and finish) on the activity.
 */
public final class IconPackApplyTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApplyIconPackActivity activity;
    public final String packageName;
    public int label;

    public IconPackApplyTask(ApplyIconPackActivity activity, String packageName, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IconPackApplyTask(this.activity, this.packageName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a new instance for the given continuation, so its label starts at 0 and
        // the scope is only cast, not stored.
        return ((IconPackApplyTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // The label moves to 1 before the call so that a resume after suspension skips the
                // apply and only checks for a failure.
                this.label = 1;
                if (IconPackApplyTaskKt.runIconPackApply(this.activity, this.packageName, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failure raised while the apply was suspended is rethrown here instead of being
                // turned into a Unit result.
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
