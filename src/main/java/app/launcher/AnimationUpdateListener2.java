/*
 * One animator update listener whose behaviour is picked by the type code given at construction,
 * with target cast to the matching class on every frame. Type 0 reports the composition's frame
 * progress to a progress listener. Type 1 pushes the animated value into a bottom sheet's
 * drawable. Type 2 drives the radius and alpha of ripple items. Any other code forwards the value
 * to a TextInputLayout's collapsing text helper. A type that does not match the target fails with
 * ClassCastException at the first update.
 */
package app.launcher;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class AnimationUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the switch branch and must match the runtime class of target.
     */
    public final int type;
    public final Object target;

    public AnimationUpdateListener2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                LottieAnimationState delegate = (LottieAnimationState) this.target;
                ProgressListener progressListener = delegate.progressListener;
                if (progressListener != null) {
                    CompositionResult compositionResult = delegate.composition;
                    Bounds bounds = compositionResult.bounds;
                    // Position of the current frame within the bounds, 0 when there are none.
                    float progress = bounds == null ? 0F : (compositionResult.frame - bounds.start) / (bounds.end - bounds.start);
                    // For example, frame 30 with start 10 and end 60 gives 20 / 50 = 0.4.
                    progressListener.setProgress(progress);
                }
                break;

            case 1:
                float value = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                BottomSheetDrawable material = ((BottomSheetBehavior) this.target).materialShapeDrawable;
                if (material != null) {
                    DrawableState state = material.state;
                    // Skipping an equal value avoids marking the drawable dirty and redrawing when
                    // nothing changed.
                    if (state.progress != value) {
                        state.progress = value;
                        material.dirty = true;
                        material.invalidateSelf();
                    }
                }
                break;

            case 2:
                float animatedFraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                RippleHolder holder = (RippleHolder) this.target;
                for (RippleItem item : (ArrayList<RippleItem>) holder.items) {
                    item.scale = 1.2F;
                    float radius = animatedFraction;
                    item.radiusX = radius;
                    item.radiusY = radius;
                    LinearInterpolator linearInterpolator = AnimationConstants.linearInterpolator;
                    float alpha;
                    // Alpha stays 0 until the fraction passes 0.19, then rises linearly to 1; for
                    // example, 0.595 gives (0.595 − 0.19) / 0.81 = 0.5.
                    if (animatedFraction <= 0.19F) {
                        alpha = 0.0F;
                    } else {
                        alpha = 1.0F;
                        if (!(animatedFraction >= 1.0F)) {
                            alpha = (animatedFraction - 0.19F) / 0.81F * 1.0F + 0.0F;
                        }
                    }
                    item.alpha = alpha;
                    item.invalidateSelf();
                }
                WeakHashMap weakHashMap = ViewStateRegistry.tags;
                // The holder is invalidated once, after all items are updated.
                ViewUtils.invalidate(holder);
                break;

            default:
                // Reached for every type other than 0, 1 and 2.
                float shadowRadius = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ((TextInputLayout) this.target).collapsingTextHelper.update(shadowRadius);
                break;
        }
    }
}
