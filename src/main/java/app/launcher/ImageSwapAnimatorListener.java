/*
 * Puts a drawable into a view once an animation ends, then resumes a waiting coroutine with Unit.
 * Only onAnimationEnd does anything, because the start, repeat and cancel callbacks are empty.
 * targetVisibility picks the branch: values 0 and 1 treat the view as an ImageView, and any other
 * value casts it to FloatingActionButton first. In every branch the isActive check skips the
 * resume once the continuation has been cancelled or has already completed.
 */
package app.launcher;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ImageSwapAnimatorListener implements Animator.AnimatorListener {
    /**
     * Used only as the switch selector in onAnimationEnd and never passed to setVisibility.
     */
    public final int targetVisibility;
    public final CancellableContinuation visibilityHelper;
    public final ImageView imageView;
    public final Drawable drawable;

    public ImageSwapAnimatorListener(CancellableContinuation cancellableContinuation, ImageView imageView, Drawable drawable, int targetVisibility) {
        this.targetVisibility = targetVisibility;
        this.visibilityHelper = cancellableContinuation;
        this.imageView = imageView;
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Unit is the value every branch resumes with.
        Unit coroutineSingletons2 = Unit.INSTANCE;
        switch(this.targetVisibility) {
            case 0:
                ((ImageView) this.imageView).setImageDrawable(this.drawable);
                // Resumes only while isActive holds; otherwise the drawable is still set but the
                // continuation is not resumed.
                if (((CancellableContinuation) this.visibilityHelper).isActive()) {
                    ((CancellableContinuation) this.visibilityHelper).resumeWith(coroutineSingletons2);
                    break;
                }
                break;
            // Takes the same steps as case 0.
            case 1:
                ((ImageView) this.imageView).setImageDrawable(this.drawable);
                if (((CancellableContinuation) this.visibilityHelper).isActive()) {
                    ((CancellableContinuation) this.visibilityHelper).resumeWith(coroutineSingletons2);
                    break;
                }
                break;
            // Any other value, such as 2, lands here and requires the view to be a
            // FloatingActionButton, or the cast throws ClassCastException.
            default:
                ((FloatingActionButton) this.imageView).setImageDrawable(this.drawable);
                if (((CancellableContinuation) this.visibilityHelper).isActive()) {
                    ((CancellableContinuation) this.visibilityHelper).resumeWith(coroutineSingletons2);
                    break;
                }
                break;
        }
    }
}
