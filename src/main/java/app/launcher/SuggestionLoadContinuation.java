/*
 * Asks the captured CategoryItem's model, cast to FeedStore, to load a feed group for the captured
 * DialogHandle, and returns that call's result, as a suspend lambda. create copies both captured
 * values into a new instance. invoke builds one and runs it with Unit as the resume value.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuggestionLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // The CoroutineScope argument only has to pass the cast and is not stored.
        return ((SuggestionLoadContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any loading starts.
        ResultHelper.throwOnFailure(obj);
        IconModel iconModel = this.source.model;
        DialogHandle dialogHandle = this.target;
        // Throws ClassCastException if the model is some other kind of IconModel.
        return ((FeedStore) iconModel).loadFeedGroup(dialogHandle);
    }
}
