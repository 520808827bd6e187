/*
 * Runs follow-up work when a sheet animation starts or ends, chosen by kind. Kinds 0 and 1 remove
 * the payload view from a FirstStartDialog's container once the animation ends. Kind 2 makes its
 * RecyclerView target fully opaque at the start, and at the end it falls into the branch that
 * resumes the payload continuation.
 */
package app.launcher;

import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SheetAnimationListener extends BaseAnimationListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The argument order is target, kind, payload, which is not the order of the fields.
     */
    public SheetAnimationListener(Object obj, int i, Object obj2) {
        super();
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Kinds 0 and 1 take the same action here.
        switch (this.kind) {
            case 0:
                ((FirstStartDialog) this.target).container.removeView((View) this.payload);
                return;
            case 1:
                ((FirstStartDialog) this.target).container.removeView((View) this.payload);
                return;
            // Every kind except 0 and 1 resumes a waiting coroutine. This means kind 2 must carry
            // a Continuation as its payload.
            default:
                // resumes the waiting coroutine once the animation is done
                ((Continuation) this.payload).resumeWith(Unit.INSTANCE);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Only kind 2 does anything at start; every other kind returns at once.
        switch (this.kind) {
            case 2:
                ((RecyclerView) this.target).setAlpha(1.0f);
                return;
            default:
                return;
        }
    }
}
