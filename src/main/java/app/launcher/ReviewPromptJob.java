/*
 * Runs the prompt's review request as a resumable suspend lambda. invoke copies this job for the
 * given completion and starts it. invokeSuspend calls requestReview once and returns Unit when
 * that finishes, whether it returns directly or resumes later.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Asks for an in-app review from the settings screen (ReviewPrompt.requestReview decides whether
 * the prompt may show).
 */
public final class ReviewPromptJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReviewPrompt prompt;
    public final ScreenHost screenHost;
    /**
     * 0 means requestReview has not run yet and 1 means it suspended and this is its resume; any
     * other label throws.
     */
    public int label;

    public ReviewPromptJob(ReviewPrompt prompt, ScreenHost screenHost, Continuation completion) {
        super(2, completion);
        this.prompt = prompt;
        this.screenHost = screenHost;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new ReviewPromptJob(this.prompt, this.screenHost, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope must be a CoroutineScope or the cast throws; it is only handed to create,
        // which does not keep it.
        return ((ReviewPromptJob) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(result);
                // Advanced before the call so that the resume after a suspension skips the request
                // instead of asking for a review twice.
                this.label = 1;
                if (this.prompt.requestReview(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows the exception when the review request finished with a failure;
                // otherwise the job completes with Unit.
                ResultHelper.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
