package app.launcher;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

public final class RequestReviewFlow extends SuspendLambda implements Function2 {
    public final TaskCompletionSource taskSource;
    public final ReviewPrompt appState;
    public Object receivedValue;

    public RequestReviewFlow(ReviewPrompt appState, TaskCompletionSource taskSource, Continuation continuation) {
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
        RequestReviewFlow flow = (RequestReviewFlow) create((BaseActivity2) activityContext, (Continuation) continuation);
        CoroutineSingletons2 const_intrinsics = CoroutineSingletons2.SUSPENDED;
        flow.invokeSuspend(const_intrinsics);
        return const_intrinsics;
    }

    @Override
    public final Object invokeSuspend(Object receivedValue) {
        ResultHelper.throwOnFailure(receivedValue);
        Activity activityContext = (BaseActivity2) this.receivedValue;
        Object coroutineSingletons2 = CoroutineSingletons2.SUSPENDED;
        PromptState promptState = (PromptState) appState.lazyRequester.getValue();
        ReviewInfo reviewInfo = (ReviewInfo) taskSource.getInfo();
        promptState.getClass();
        ReviewInfoImpl reviewInfoImpl = (ReviewInfoImpl) reviewInfo;
        if (reviewInfoImpl.skipPrompt) {
            // Completes a new task right away instead of showing the review dialog.
            TaskCompletionSource task = new TaskCompletionSource(2);
            synchronized (task.lock) {
                if (!!task.isComplete) {
                    throw new IllegalStateException("Task is already complete");
                }
                task.isComplete = true;
                task.result = null;
            }

            ((CompletionNotifier) task.listener).onComplete(task);
        } else {
            Intent intent = new Intent(activityContext, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfoImpl.pendingIntent);

            intent.putExtra("window_flags", activityContext.getWindow().getDecorView().getWindowSystemUiVisibility());
            ErrorHandler2 handler = new ErrorHandler2();
            ReviewResultReceiver receiver = new ReviewResultReceiver(promptState.handler, handler, 1);
            intent.putExtra("result_receiver", receiver);
            activityContext.startActivity(intent);
        }
        long currentTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = appState.preferences.edit();
        editor.putLong("dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE", currentTime);
        editor.apply();
        CursorUtil.logEvent(appState.dispatcher, "rate_prompt_requested");

        return coroutineSingletons2;
    }
}
