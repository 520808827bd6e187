/*
 * Runs FeedStore.deleteFeeds as a coroutine body; create and invoke build a fresh instance per
 * launch, and invokeSuspend calls the delete directly.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * The "removepopupwidgets" command, launched on the feed store's scheduler: clears the stored popup-widget feeds
 * (FeedStore.deleteFeeds).
 */
public final class RemovePopupWidgetsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeedStore feed;
    public int label;

    public RemovePopupWidgetsTask(FeedStore feed, Continuation completion) {
        super(2, completion);
        this.feed = feed;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RemovePopupWidgetsTask(this.feed, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RemovePopupWidgetsTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(result);
                // label moves to 1 before the work, so a repeated resume skips the delete and only
                // rethrows a failure.
                this.label = 1;
                // The delete is a plain call, not a suspending one, so the block finishes in this
                // pass and returns Unit.
                this.feed.deleteFeeds();
                break;
            case 1:
                ResultHelper.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
