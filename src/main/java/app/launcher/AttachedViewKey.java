/*
 * Supplies Coil with a target size read from a wrapped view, and its equals and hashCode depend
 * only on the view and the boolean flag. size first asks Utils.computeViewSize for a ready answer.
 * When that gives null, it suspends on a cancellable continuation, registers a PreDrawSizeListener
 * on the view's ViewTreeObserver, and adds a cancellation handler built from that same observer
 * and listener.
 */
package app.launcher;

import android.view.View;
import android.view.ViewTreeObserver;

import coil.size.ViewSizeResolver;
import core.ErrorDialogTask;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class AttachedViewKey implements ViewSizeResolver<View> {
    public final View view;
    /**
     * Returned as getSubtractPadding, so it tells Coil whether to take the view's padding off the
     * measured size.
     */
    public final boolean attached;

    public AttachedViewKey(View view, boolean attached) {
        this.view = view;
        this.attached = attached;
    }

    @Override
    public final View getView() {
        return this.view;
    }

    @Override
    public final boolean getSubtractPadding() {
        return this.attached;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof AttachedViewKey
                && StringUtils.areEqual(this.view, ((AttachedViewKey)other).view)
                && this.attached == ((AttachedViewKey)other).attached;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return this.view.hashCode() * 31 + (this.attached ? 1231 : 1237);
    }

    @Override
    public final Object size(Continuation continuation) {
        Object result = Utils.computeViewSize(this);
        if (result == null) {
            CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
            cancellable.initCancellability();

            // No size yet: wait for a pre-draw callback, and drop the listener on cancellation.
            final ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
            final PreDrawSizeListener listener = new PreDrawSizeListener(this, viewTreeObserver, cancellable);
            viewTreeObserver.addOnPreDrawListener(listener);
            cancellable.invokeOnCancellation(new ErrorDialogTask(this, viewTreeObserver, listener, 15));
            // Gives the size if the listener has already resumed the continuation; otherwise gives
            // the suspension marker, which makes the caller wait.
            result = cancellable.getResult();
        }

        return result;
    }
}
