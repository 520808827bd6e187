package app.launcher;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Ref;

/**
 * TiltParallaxController's touch: a drag across the view tilts it (a dp of movement turns it by a
 * degree: across about the Y axis, down about the X axis); on release the springs take the view back
 * to rest from where the drag left it, flung by the finger's speed, and the sensor then resumes.
 * The refs hold the drag's start point and the rotation the view had there.
 */
public final class ParallaxTouchListener implements View.OnTouchListener {
    private final TiltParallaxController controller;
    private final Ref.FloatRef startX;
    private final Ref.FloatRef startY;
    private final Ref.FloatRef startRotationX;
    private final Ref.FloatRef startRotationY;
    private final float density;

    public ParallaxTouchListener(TiltParallaxController controller, Ref.FloatRef startX, Ref.FloatRef startY,
            Ref.FloatRef startRotationX, Ref.FloatRef startRotationY, float density) {
        this.controller = controller;
        this.startX = startX;
        this.startY = startY;
        this.startRotationX = startRotationX;
        this.startRotationY = startRotationY;
        this.density = density;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TiltParallaxController c = this.controller;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                c.velocityTracker.clear();
                c.velocityTracker.addMovement(event);
                c.xSpring.cancel();
                c.ySpring.cancel();
                c.sensorPaused = true;
                c.settleAnimator.cancel();
                c.wobbleAnimator.pause();
                this.startX.element = event.getRawX();
                this.startY.element = event.getRawY();
                this.startRotationX.element = view.getRotationX();
                this.startRotationY.element = view.getRotationY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                c.velocityTracker.addMovement(event);
                float dx = (event.getRawX() - this.startX.element) / this.density;
                float dy = (event.getRawY() - this.startY.element) / this.density;
                view.setRotationX(this.startRotationX.element - dy);
                view.setRotationY(this.startRotationY.element + dx);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                c.velocityTracker.addMovement(event);
                c.velocityTracker.computeCurrentVelocity(1000, c.maxFlingVelocity);
                float rotationX = view.getRotationX();
                float rotationY = view.getRotationY();
                c.beginDrag(rotationY, rotationX);
                // The springs, started from the released rotation, are flung by the finger (dp per second = degrees per second).
                c.xSpring.velocity = -c.velocityTracker.getYVelocity() / this.density;
                c.ySpring.velocity = c.velocityTracker.getXVelocity() / this.density;
                return true;
            }
            default:
                return false;
        }
    }
}
