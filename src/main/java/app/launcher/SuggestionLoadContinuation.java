package app.launcher;

/**
 * Suspend lambda that loads a feed group for the target dialog from the source item's model.
 */
public final class SuggestionLoadContinuation extends SuspendLambda implements Function2 {
    public final CategoryItem source;
    public final DialogHandle target;

    public SuggestionLoadContinuation(CategoryItem categoryItem, DialogHandle dialogHandle, Continuation continuation) {
        super(2, continuation);
        this.source = categoryItem;
        this.target = dialogHandle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuggestionLoadContinuation(this.source, this.target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of loadFeedGroup is returned directly as the lambda's result.
        return ((SuggestionLoadContinuation) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(CoroutineSingletons2.SUSPENDED);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultHelper.check(obj);
        IconModel iconModel = this.source.model;
        DialogHandle dialogHandle = this.target;
        // The cast assumes the item's model is a FeedStore; any other model type throws
        // ClassCastException.
        return ((FeedStore) iconModel).loadFeedGroup(dialogHandle);
    }
}
