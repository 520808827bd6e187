/*
 * A one-argument suspend block that runs item.loadIcon with the holder's context, suspending when
 * the load does and yielding the icon as its result on either path.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import launcher.PackageInfoBase;

/**
 * IconHeaderViewHolder's icon loader: loads the item's icon (its cached one, else created off the main thread) in the
 * holder's context and returns it.
 */
public final class IconLoadAction extends SuspendLambda implements Function1<Object, Object> {
    public final PackageInfoBase item;
    public final IconHeaderViewHolder holder;
    public int label;

    public IconLoadAction(PackageInfoBase item, IconHeaderViewHolder holder, Continuation continuation) {
        super(1, continuation);
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new IconLoadAction(this.item, this.holder, continuation);
    }

    /**
     * Each call builds a fresh copy bound to the given continuation, so one instance can be
     * invoked more than once without the copies sharing a resume label.
     */
    @Override
    public final Object invoke(Object obj) {
        return ((IconLoadAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // The label is set before the load starts, so a resume after suspension enters
                // case 1 instead of starting the load again.
                this.label = 1;
                obj = this.item.loadIcon(this.holder.context, this);
                if (obj == suspended) {
                    return suspended;
                }
                return obj;
            case 1:
                // On resume obj is the load's outcome: a failure is rethrown here, otherwise it is
                // the icon itself.
                ResultHelper.throwOnFailure(obj);
                return obj;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
