package app.launcher;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TintTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PermissionChecker source;

    public final TintedDrawable2 collector;

    @Override
    public final Object invoke(Object object, Object object2) {
        // Makes a fresh copy bound to the given continuation and runs it at once.
        return ((TintTask)create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultHelper.throwOnFailure(object);
        // source.dispatcher must be the icon size manager (HostImpl), or this cast throws.
        HostImpl contextUtils = (HostImpl)this.source.dispatcher;
        return DrawableTinter.tint(contextUtils.getOrCreateSpec(), this.collector, null, 6);
    }

    public TintTask(PermissionChecker resourceproxy, TintedDrawable2 drawablewrapper2, Continuation continuation) {
        super(2, continuation);
        this.source = resourceproxy;
        this.collector = drawablewrapper2;
    }

    /** DrawableTintTask's form: the task with no continuation, run at once by invoke(). */
    public TintTask(PermissionChecker resourceproxy, TintedDrawable2 drawablewrapper2) {
        this(resourceproxy, drawablewrapper2, null);
    }

    /** Runs the body on the caller's thread and returns the rendered drawable. */
    public final Drawable invoke() {
        return (Drawable) invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TintTask(this.source, this.collector, completion);
    }
}
