/*
 * A coroutine block with nothing to suspend on. create copies the captured views, page and
 * settings reference into a fresh instance for the given continuation. invoke builds one and runs
 * invokeSuspend at once, which starts both fade animations and returns Unit.
 */
package app.launcher;

import android.widget.ImageView;
import android.widget.TextView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Ref;

/**
 * OnboardingViewLambda kind 13's launch block (the notification-dots page preview): once the page is bound, the header
 * and the icon, which start transparent, fade in.
 */
public final class DotsPreviewJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextView headerView;
    public final ImageView iconView;
    public final DotsPage page;
    public final Ref.ObjectRef settingsRef;

    public DotsPreviewJob(TextView headerView, ImageView iconView, DotsPage page, Ref.ObjectRef settingsRef, Continuation continuation) {
        super(2, continuation);
        this.headerView = headerView;
        this.iconView = iconView;
        this.page = page;
        this.settingsRef = settingsRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DotsPreviewJob(this.headerView, this.iconView, this.page, this.settingsRef, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a new instance, so the block can be launched again without
        // sharing continuation state.
        return ((DotsPreviewJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed incoming result is rethrown here, before either animation starts.
        ResultHelper.throwOnFailure(obj);
        // The view animators run on their own and nothing waits for them, so the block completes
        // while the fades are still running.
        this.headerView.animate().alpha(1.0f);
        this.iconView.animate().alpha(1.0f);
        return Unit.INSTANCE;
    }
}
