package app.launcher;

import android.view.Choreographer;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FloatPropertyCompat;

import java.util.ArrayList;

/**
 * Drives one float property of a target along a {@link SpringAnimation}, one step per display
 * frame, until value and velocity settle at the end value. Must be started on a looper thread.
 */
public final class SpringAnimator implements Choreographer.FrameCallback {
    public static final FloatPropertyCompat<View> TRANSLATION_X = DynamicAnimation.TRANSLATION_X;
    public static final FloatPropertyCompat<View> TRANSLATION_Y = DynamicAnimation.TRANSLATION_Y;
    public static final FloatPropertyCompat<View> SCALE_X = DynamicAnimation.SCALE_X;
    public static final FloatPropertyCompat<View> SCALE_Y = DynamicAnimation.SCALE_Y;
    public static final FloatPropertyCompat<View> ALPHA = DynamicAnimation.ALPHA;
    public static final FloatPropertyCompat<View> Y_PROPERTY = DynamicAnimation.Y;
    /** The view's rotation about its X and Y axes (TiltParallaxController springs a tilted view back by them). */
    public static final FloatPropertyCompat<View> X_AXIS = DynamicAnimation.ROTATION_X;
    public static final FloatPropertyCompat<View> Y_AXIS = DynamicAnimation.ROTATION_Y;

    public final Object owner;
    public final FloatPropertyCompat property;
    public SpringAnimation spring;
    /** Velocity in units per second; set before start to fling. */
    public float velocity;
    /** The current value; when pending is set, start() starts from it instead of the property's value. */
    public float position;
    public boolean pending;
    /** Where the spring comes to rest; NaN means the spring's own final position. */
    public float endValue = Float.NaN;
    public float minValue = -Float.MAX_VALUE;
    public float maxValue = Float.MAX_VALUE;
    public boolean running;
    public long lastFrameTime;
    public SpringEndListener endListener;
    public final ArrayList<Listener> callbacks = new ArrayList<>();
    /** Added to the property's value when a start reads it (Kotlin: {@code offset}); 0 starts where the object is. */
    public float offset;
    public final float[] step = new float[2];

    public <T> SpringAnimator(T owner, FloatPropertyCompat<T> property) {
        this.owner = owner;
        this.property = property;
        this.spring = new SpringAnimation();
    }

    public <T> SpringAnimator(T owner, FloatPropertyCompat<T> property, float finalPosition) {
        this(owner, property);
        this.spring = new SpringAnimation(finalPosition);
    }

    public final void setStartValue(float startValue) {
        this.position = startValue;
        this.pending = true;
    }

    public final void setEndListener(SpringEndListener listener) {
        this.endListener = listener;
    }

    /** Springs to the given value, starting if not already running. */
    public final void setFinalPosition(float finalPosition) {
        start(finalPosition);
    }

    /** Where the spring is heading (Kotlin: {@code target}). */
    public final float getTarget() {
        return Float.isNaN(endValue) ? spring.finalPosition : endValue;
    }

    /** Springs to the given value, starting if not already running (Kotlin: {@code target = p}). */
    public final void setTarget(float finalPosition) {
        start(finalPosition);
    }

    public final void start(float finalPosition) {
        this.endValue = finalPosition;
        start();
    }

    public final void addCallback(Listener listener) {
        if (!callbacks.contains(listener)) {
            callbacks.add(listener);
        }
    }

    public final void removeCallback(Listener listener) {
        callbacks.remove(listener);
    }

    public final void start() {
        if (running) {
            return;
        }
        if (!pending) {
            position = property.getValue(owner) + offset;
        }
        pending = false;
        if (position > maxValue || position < minValue) {
            throw new IllegalArgumentException("Starting value need to be in between min value and max value");
        }
        running = true;
        lastFrameTime = 0L;
        Choreographer.getInstance().postFrameCallback(this);
    }

    public final void cancel() {
        if (running) {
            end(true);
        }
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        if (!running) {
            return;
        }
        long now = frameTimeNanos / 1000000L;
        // A start value set while running has already moved position; the flag is spent.
        pending = false;
        if (lastFrameTime == 0L) {
            lastFrameTime = now;
            property.setValue(owner, position);
            Choreographer.getInstance().postFrameCallback(this);
            return;
        }
        long deltaMs = now - lastFrameTime;
        lastFrameTime = now;
        if (advance(deltaMs)) {
            property.setValue(owner, position);
            end(false);
        } else {
            property.setValue(owner, position);
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    /** Steps value and velocity by deltaMs; true once they have settled at the end value. */
    public final boolean advance(long deltaMs) {
        float end = getTarget();
        spring.step(position, velocity, end, deltaMs, step);
        position = Math.max(minValue, Math.min(maxValue, step[0]));
        velocity = step[1];
        float threshold = minimumVisibleChange() * 0.75f;
        if (Math.abs(velocity) < threshold * 62.5f && Math.abs(position - end) < threshold) {
            position = end;
            velocity = 0.0f;
            return true;
        }
        return false;
    }

    /** The smallest change of this property that shows on screen. */
    public final float minimumVisibleChange() {
        if (property == ALPHA) {
            return 1.0f / 256.0f;
        }
        if (property == SCALE_X || property == SCALE_Y) {
            return 1.0f / 500.0f;
        }
        if (property == DynamicAnimation.ROTATION || property == DynamicAnimation.ROTATION_X
                || property == DynamicAnimation.ROTATION_Y) {
            return 0.1f;
        }
        return 1.0f;
    }

    public final void end(boolean cancelled) {
        running = false;
        lastFrameTime = 0L;
        velocity = 0.0f;
        Choreographer.getInstance().removeFrameCallback(this);
        if (endListener != null) {
            endListener.onSpringFinished(this, cancelled);
        }
        for (Listener listener : new ArrayList<>(callbacks)) {
            listener.onResult(this, cancelled);
        }
    }

    /** Sets the spring's stiffness (PurchaseProBanner's {@code applySpring(150f)}). */
    public final SpringAnimator applySpring(float stiffness) {
        spring.setStiffness(stiffness);
        return this;
    }

    /** Whether an end is still to come: the spring is running (Kotlin: {@code isReady}). */
    public final boolean isReady() {
        return running;
    }

    /** Runs the action once when the spring next ends, cancelled or not. */
    public final void addEndListener(final Runnable action) {
        addCallback(new Listener() {
            @Override
            public void onResult(SpringAnimator animator, boolean cancelled) {
                removeCallback(this);
                action.run();
            }
        });
    }

    public final float getOffset() {
        return offset;
    }

    public final void setOffset(float offset) {
        this.offset = offset;
    }
}
