package app.launcher;

import kotlinx.coroutines.CoroutineScope;

public final class TintTask extends SuspendLambda implements Function2 {

    public final PermissionChecker source;

    public final TintedDrawable2 collector;

    @Override
    public final Object invoke(Object object, Object object2) {
        // Makes a fresh copy bound to the given continuation and runs it at once.
        return ((TintTask)create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(CoroutineSingletons2.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultHelper.throwOnFailure(object);
        // source.dispatcher must be an IconSizeManager, or this cast throws.
        IconSizeManager contextUtils = (IconSizeManager)this.source.dispatcher;
        return DrawableTinter.tint(contextUtils.getOrCreateSpec(), this.collector, null, 6);
    }

    public TintTask(PermissionChecker resourceproxy, TintedDrawable2 drawablewrapper2, Continuation continuation) {
        super(2, continuation);
        this.source = resourceproxy;
        this.collector = drawablewrapper2;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TintTask(this.source, this.collector, completion);
    }
}
