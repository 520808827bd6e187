/*
 * Runs the font page's preview animation as a coroutine. invoke makes a fresh copy through create
 * and starts it with invokeSuspend, which hands the stored views to fontPreviewAnimator. The label
 * field records how far the body got, so a resume after a suspension finishes the coroutine
 * instead of calling the animator again.
 */
package app.launcher;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * OnboardingViewLambda's font page launch block: runs fontPreviewAnimator (FontPreviewAnimator.kt) on the page's views.
 */
public final class FontPreviewJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed to fontPreviewAnimator unchanged, as are the views below.
     */
    public final FontManager page;
    public final TextView titleView;
    public final SimpleDialogSheet dialog;
    public final ImageView previewIcon;
    public final ViewGroup previewRow;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    /**
     * 0 before the first run and 1 once fontPreviewAnimator has been called; any other value makes
     * invokeSuspend throw.
     */
    public int label;

    public FontPreviewJob(FontManager page, TextView titleView, SimpleDialogSheet dialog, ImageView previewIcon,
            ViewGroup previewRow, AppCompatTextView primaryText, AppCompatTextView secondaryText, Continuation continuation) {
        super(2, continuation);
        this.page = page;
        this.titleView = titleView;
        this.dialog = dialog;
        this.previewIcon = previewIcon;
        this.previewRow = previewRow;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own copy with the same views, so label starts at 0 for the new
        // continuation.
        return new FontPreviewJob(this.page, this.titleView, this.dialog, this.previewIcon, this.previewRow,
                this.primaryText, this.secondaryText, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FontPreviewJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // Set before the call so that a resume after a suspension enters case 1.
                this.label = 1;
                if (FontPreviewAnimatorKt.fontPreviewAnimator(this.page, this.titleView, this.dialog, this.previewIcon,
                        this.previewRow, this.primaryText, this.secondaryText, this) == suspended) {
                    // Returning the marker tells the caller the coroutine has suspended; the
                    // animator resumes it later through this.
                    return suspended;
                }
                break;
            case 1:
                // On resume obj holds the animator's outcome: a failure is rethrown, and a success
                // is discarded.
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
