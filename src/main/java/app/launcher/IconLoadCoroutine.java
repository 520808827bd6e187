/*
 * A scoped suspend block that awaits the loader, then passes the drawable to the holder with its
 * flag set to true; once that is done the block completes with Unit.
 */
package app.launcher;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * IconHeaderViewHolder's icon load job: runs the suspending loader (a Function1 over its continuation) and hands the
 * drawable it returns to the holder as the job's own result (applyDrawable(d, true)).
 */
public final class IconLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 loader;
    public final IconHeaderViewHolder holder;
    public int label;

    public IconLoadCoroutine(Function1 loader, IconHeaderViewHolder holder, Continuation continuation) {
        super(2, continuation);
        this.loader = loader;
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IconLoadCoroutine(this.loader, this.holder, continuation);
    }

    /**
     * A fresh copy per call keeps each run's label separate; the scope argument is cast but not
     * kept.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IconLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                this.label = 1;
                // The loader receives this block as its continuation, so when it suspends, its
                // eventual result resumes this block in case 1.
                obj = this.loader.invoke(this);
                if (obj == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Both the direct and the resumed path reach here with obj holding the loaded value, which
        // is cast to Drawable; a loader returning anything else fails with a ClassCastException.
        this.holder.applyDrawable((Drawable) obj, true);
        return Unit.INSTANCE;
    }
}
