/*
 * Turns vertical drags into a damped translation of the whole layout, plus an optional scale, and
 * tells listeners when the drag passes a dismiss distance. There are two input paths. Raw touch
 * moves in onInterceptTouchEvent set dragOffset to the distance from touchDownY, and nested
 * scrolls from a scrolling child add to it through dragBy. Both paths latch one direction flag and
 * call applyDragTransform, which maps the offset to a translation and resets once the offset
 * crosses back past zero. releaseDrag runs on touch up or cancel, or when a nested scroll stops,
 * and either calls onDragUpdate on every listener or settles the view back. While a nested scroll
 * is active, the nestedScrolling flag keeps the touch path idle.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.launcher.Interpolators;
import app.launcher.ReplyDragListener;
import app.launcher.ThemeAttrs;
import app.launcher.DragStateListener;

import java.util.ArrayList;

/**
 * A {@link FrameLayout} which responds to nested scrolling events to create drag-dismissable layouts.
 */
public final class ElasticDragDismissFrameLayout extends FrameLayout {

    // configurable attribs
    public float dismissDistance = Float.MAX_VALUE;
    /**
     * A negative value means no ratio was set; only a positive ratio changes dismissDistance in
     * onSizeChanged.
     */
    public float dismissRatio = -1f;
    /**
     * A value of 1 leaves the view unscaled, and scaleEnabled is turned on only when the attribute
     * gives some other value.
     */
    public float minScale = 1f;
    /**
     * Multiplies the damped offset, so a smaller value moves the view less for the same finger
     * travel.
     */
    public float elasticity = 0.8f;

    // state
    public float dragOffset;
    /**
     * draggingDown and draggingUp are each set only while both are false, so at most one of them
     * is true until a reset clears both.
     */
    public boolean dragStarted, scaleEnabled, draggingDown, draggingUp, nestedScrolling;
    /**
     * Holds the raw getAction of the last intercepted event; releaseDrag uses it to choose between
     * snapping back and animating back.
     */
    public int lastAction;

    /**
     * releaseDrag casts each entry to ReplyDragListener, so entries must be of that type when a
     * dismiss fires.
     */
    public final ArrayList<DragStateListener> listeners = new ArrayList<>();

    public float touchDownY;
    public final float touchSlop;

    public ElasticDragDismissFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        // The scaled slop is in pixels for this display, so it can be compared directly with
        // differences between getY values.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        TypedArray array = getContext().obtainStyledAttributes(
                attrs, ThemeAttrs.SECTION_ATTRS, 0, 0
        );
        // A dismiss distance at index 0 takes precedence, and the ratio at index 1 is read only
        // when no distance is given.
        if (array.hasValue(0)) {
            dismissDistance = array.getDimensionPixelSize(0, 0);
        } else if (array.hasValue(1)) {
            dismissRatio = array.getFloat(1, -1f);
        }
        if (array.hasValue(2)) {
            minScale = array.getFloat(2, 1f);
            // Scaling is turned on only when the attribute is present and differs from 1.
            scaleEnabled = minScale != 1f;
        }
        if (array.hasValue(3)) {
            elasticity = array.getFloat(3, 0.8f);
        }
        // The array is recycled after all four reads, because it must not be used once recycled.
        array.recycle();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // if dismiss distance wasn't provided, calculate it using the dismiss ratio and height
        if (dismissRatio > 0f) {
            // For example, with h = 1000 and dismissRatio = 0.3, dismissDistance becomes 300 px;
            // this runs again on every resize and replaces the earlier value.
            dismissDistance = h * dismissRatio;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        lastAction = ev.getAction();
        switch (lastAction) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!nestedScrolling) {
                    // dy is positive when the finger has moved up from where it touched down,
                    // since y decreases upward.
                    final float dy = touchDownY - ev.getY();
                    // An upward move must pass the slop to start a drag, and only when none has
                    // started yet; a downward move past the slop sets the flag at any time.
                    if ((!dragStarted && dy > touchSlop) || dy < -touchSlop) {
                        dragStarted = true;
                    }
                    // the offset follows the distance from the touch-down point
                    final float delta = dy - dragOffset;
                    dragOffset += delta;

                    // The pivot is set to the bottom edge when dragging down and to the top edge
                    // when dragging up, so scaling keeps that edge in place.
                    if (delta < 0 && !draggingUp && !draggingDown) {
                        draggingDown = true;
                        if (scaleEnabled) setPivotY(getHeight());
                    } else if (delta > 0 && !draggingDown && !draggingUp) {
                        draggingUp = true;
                        if (scaleEnabled) setPivotY(0f);
                    }
                    applyDragTransform();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Returning true intercepts the up or cancel event, but only after a drag has
                // started, so ordinary taps still reach the children.
                if (!nestedScrolling && dragStarted) {
                    releaseDrag();
                    // Cleared so that the next gesture has to cross the slop again before it
                    // counts as a drag.
                    dragStarted = false;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    // nested scrolling support

    @Override
    public final boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Only the vertical bit of the axes mask is tested, so a scroll on both axes is still
        // accepted.
        final boolean vertical = (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
        if (vertical) nestedScrolling = true;
        // Only vertical nested scrolls are accepted; the flag is set only for them and cleared
        // in onStopNestedScroll.
        return vertical;
    }

    @Override
    public final void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Scrolls that pull an active drag back toward rest are consumed before the child sees
        // them, so the layout returns to place before the list scrolls again.
        if ((draggingDown && dy > 0) || (draggingUp && dy < 0)) {
            dragBy(dy);
            consumed[1] = dy;
        }
    }

    @Override
    public final void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed) {
        // Whatever the child could not use, for example at the end of its content, starts or
        // extends the drag.
        dragBy(dyUnconsumed);
    }

    @Override
    public final void onStopNestedScroll(View child) {
        // Cleared before releasing, so the touch path in onInterceptTouchEvent works again for the
        // next gesture.
        nestedScrolling = false;
        releaseDrag();
    }

    public final void dragBy(int scroll) {
        // A zero scroll returns early and latches no direction.
        if (scroll == 0) return;

        dragOffset += scroll;

        if (scroll < 0 && !draggingUp && !draggingDown) {
            draggingDown = true;
            if (scaleEnabled) setPivotY(getHeight());
        } else if (scroll > 0 && !draggingDown && !draggingUp) {
            draggingUp = true;
            if (scaleEnabled) setPivotY(0f);
        }
        applyDragTransform();
    }

    public final void releaseDrag() {
        // The magnitude is compared, so a drag in either direction can dismiss; with the default
        // Float.MAX_VALUE this is never reached unless a distance or ratio was set, and this
        // branch leaves the offset and flags untouched.
        if (Math.abs(dragOffset) >= dismissDistance) {
            if (!listeners.isEmpty()) {
                for (DragStateListener listener : listeners) {
                    ((ReplyDragListener) listener).onDragUpdate();
                }
            }
        } else {  // settle back to natural position
            // If the last intercepted event was a touch down, the transforms are reset at once
            // rather than animated.
            if (lastAction == MotionEvent.ACTION_DOWN) {
                setTranslationY(0f);
                setScaleX(1f);
                setScaleY(1f);
            } else {
                // setListener(null) removes any listener left on the view's shared animator from
                // earlier animations.
                animate().translationY(0f).scaleX(1f).scaleY(1f).setDuration(250L)
                        .setInterpolator(Interpolators.INTERPOLATOR).setListener(null).start();
            }
            // The offset and flags are reset right away while the animation runs, so the next drag
            // starts from zero.
            dragOffset = 0;
            draggingDown = draggingUp = false;
            notifyListeners();
        }
    }

    public final void applyDragTransform() {
        // This is a logarithmic damping curve: with dismissDistance = 300 and |dragOffset| = 300,
        // progress = log10(2) ≈ 0.301 and dragTo ≈ 300 × 0.301 × 0.8 ≈ 72 px, while an offset of
        // 2700 gives progress 1 and dragTo 240 px.
        final float progress = (float) Math.log10(1.0 + Math.abs(dragOffset) / dismissDistance);
        float dragTo = dismissDistance * progress * elasticity;
        // the offset is computed from the magnitude, so reverse it when dragging up
        setTranslationY(draggingUp ? -dragTo : dragTo);

        if (scaleEnabled) {
            // With minScale = 0.9 and progress ≈ 0.301, the scale is 1 − 0.1 × 0.301 ≈ 0.97, and
            // it keeps shrinking as the offset grows.
            float scale = 1 - ((1 - minScale) * progress);
            setScaleX(scale);
            setScaleY(scale);
        }

        // if we've reversed direction and gone past the settle point then clear the flags to
        // allow the list to get the scroll events & reset any transforms
        if ((draggingDown && dragOffset >= 0)
                || (draggingUp && dragOffset <= 0)) {
            dragOffset = 0;
            draggingDown = draggingUp = false;
            setTranslationY(0f);
            setScaleX(1f);
            setScaleY(1f);

        }
        float absOffset = Math.abs(dragOffset);

        notifyListeners();
    }

    public final void notifyListeners() {
        if (listeners.isEmpty()) return;

        // listeners are only null-checked here
        for (DragStateListener listener : listeners) {
            listener.getClass();
        }
    }
}
