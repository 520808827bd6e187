/*
 * Coroutine body that, given an activity, launches the Play in-app review flow with a ReviewInfo
 * taken from a Task, then records the current time in preferences and logs an event. create copies
 * the constructor state into a fresh instance that also holds the activity; invoke builds one that
 * way and runs its body straight through, returning Unit.
 */
package app.launcher;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class RequestReviewFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Task taskSource;
    public final ReviewPrompt appState;
    /**
     * Holds the activity handed to create; invokeSuspend casts it back.
     */
    public Object receivedValue;

    public RequestReviewFlow(ReviewPrompt appState, Task taskSource, Continuation continuation) {
        super(2, continuation);
        this.appState = appState;
        this.taskSource = taskSource;
    }

    @Override
    public final Continuation create(Object receivedValue, Continuation continuation) {
        RequestReviewFlow flow = new RequestReviewFlow(this.appState, this.taskSource, continuation);
        flow.receivedValue = receivedValue;
        return flow;
    }

    @Override
    public final Object invoke(Object activityContext, Object continuation) {
        // The first argument must be a ContextHolder2, or the cast fails.
        RequestReviewFlow flow = (RequestReviewFlow) create((ContextHolder2) activityContext, (Continuation) continuation);
        Unit const_intrinsics = Unit.INSTANCE;
        flow.invokeSuspend(const_intrinsics);
        return const_intrinsics;
    }

    @Override
    public final Object invokeSuspend(Object receivedValue) {
        ResultHelper.throwOnFailure(receivedValue);
        Activity activityContext = (ContextHolder2) this.receivedValue;
        Object coroutineSingletons2 = Unit.INSTANCE;
        // The review manager comes from the prompt's lazy holder, so it is created on first use.
        ReviewManager promptState = (ReviewManager) appState.getLazyRequester().getValue();
        // The Task must already have completed successfully; otherwise getResult throws instead of
        // returning.
        ReviewInfo reviewInfo = (ReviewInfo) taskSource.getResult();
        // Calling getClass only throws if the manager is null before it is used.
        promptState.getClass();
        // The Task returned here is not awaited, so the steps below run without waiting for the
        // review flow to end.
        promptState.launchReviewFlow(activityContext, reviewInfo);
        long currentTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = appState.getPreferences().edit();
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // this call does not block.
        editor.putLong("dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE", currentTime);
        editor.apply();
        CursorUtil.logEvent(appState.getDispatcher(), "rate_prompt_requested");

        return coroutineSingletons2;
    }
}
