/*
 * A suspend lambda whose result is whatever WidgetStackLoader.fetchPages returns. It calls
 * fetchPages once, suspends if fetchPages suspends, and passes the value out. The label field runs
 * the state machine: 0 starts the call, and 1 handles the resume.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The widget stack's load block (LauncherSuspendLambda kind 9): fetches the stack's pages (WidgetStackLoader.fetchPages).
 */
public final class LoaderLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetStackLoader loader;
    public int label;

    public LoaderLambda(WidgetStackLoader loader, Object host, Continuation continuation) {
        super(2, continuation);
        this.loader = loader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoaderLambda(this.loader, null, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoaderLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // The label is set to 1 before the call, so a resume continues in case 1 instead
                // of fetching the pages again.
                this.label = 1;
                // obj is reused for the result: on the first pass it holds fetchPages' value, and
                // on a resume it holds the value the coroutine was resumed with. Either way, the
                // final return hands it out.
                obj = this.loader.fetchPages(this);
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
        return obj;
    }
}
