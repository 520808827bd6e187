/*
 * Loads the icon through the page, using the view's context, and shows it in the image view. The
 * load may suspend. In that case invokeSuspend returns early, and a later resume re-enters it with
 * the loaded drawable. label records which of the two passes is running.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * OnboardingViewLambda kind 17's launch block (the created shortcut's preview): loads the shortcut's icon and shows it in
 * the preview's icon view.
 */
public final class IconPreviewJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DialogHandle page;
    public final View view;
    public final ImageView iconView;
    /**
     * Resume point: 0 starts the load, 1 means the drawable arrives as the resume value, and any
     * other value throws.
     */
    public int label;

    public IconPreviewJob(DialogHandle page, View view, ImageView iconView, Continuation continuation) {
        super(2, continuation);
        this.page = page;
        this.view = view;
        this.iconView = iconView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance, so label always starts at 0.
        return new IconPreviewJob(this.page, this.view, this.iconView, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IconPreviewJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // label is set before the call, so a resume after suspension enters case 1.
                this.label = 1;
                obj = this.page.loadIcon(this.view.getContext(), this);
                if (obj == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed load rethrows here, and the image view stays unchanged.
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Both paths reach here with obj holding the drawable.
        this.iconView.setImageDrawable((Drawable) obj);
        return Unit.INSTANCE;
    }
}
