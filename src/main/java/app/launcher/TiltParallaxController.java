/*
 * Tilts a view in 3D from device rotation: game-rotation-vector events accumulate pitch and roll
 * into tiltX and tiltY, and applyRotation turns them into bounded view rotations. beginDrag zeroes
 * that state, blocks sensor handling and starts two springs from a given position; it also runs
 * when the device stops moving after the settle deadline. When both springs finish,
 * onSpringFinished reopens sensor handling and restarts the settle and wobble animators.
 */
package app.launcher;

import android.animation.ValueAnimator;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Arrays;

import kotlin.jvm.internal.Ref.FloatRef;

public final class TiltParallaxController implements SensorEventListener, SpringEndListener {
    public static final TiltParallaxCompanion Companion = new TiltParallaxCompanion();
    public float baseRotationX;
    public float baseRotationY;
    public final MeasurementCallback callback;
    /**
     * Sensor time in nanoseconds of the last event used; 0 means no baseline yet, so the first
     * usable event only records its time.
     */
    public long lastTimestamp;
    public final float maxFlingVelocity;
    /**
     * Rotation matrix of the previous event, compared with the new one by getAngleChange; all
     * zeros after beginDrag.
     */
    public final float[] previousMatrix;
    public final Sensor rotationSensor;
    public final float[] rotationMatrix;
    public final float[] angleChange;
    public boolean sensorPaused;
    public final SensorManager sensorManager;
    /**
     * Sensor time after which a still device triggers a reset through beginDrag; -1 means no
     * deadline is armed.
     */
    public long settleDeadline;
    public boolean settleEnabled;
    public boolean animating;
    public final ValueAnimator settleAnimator;
    public float tiltX;
    public float tiltY;
    public final ValueAnimator wobbleAnimator;
    public float velocityX;
    public float velocityY;
    public float rollVelocity;
    public final View view;
    public final SpringAnimator xSpring;
    public final SpringAnimator ySpring;
    public VelocityTracker velocityTracker = VelocityTracker.obtain();

    public final void applyRotation() {
        // Sums tilt and velocity, clamps to ±π/4 and maps with sin(2a)·18 degrees, so the offset
        // peaks at 18° at the clamp; e.g. tiltX 0.2 rad gives sin(0.4)·18 ≈ 7.0° added to
        // baseRotationX.
        double sin = Math.sin(2.0d * MathUtils.clamp(this.tiltX + this.velocityX, (float) (-0.7853981633974483d), (float) 0.7853981633974483d)) * 0.1d * 180;
        double sin2 = Math.sin(2.0d * MathUtils.clamp(this.tiltY + this.velocityY, (float) (-0.7853981633974483d), (float) 0.7853981633974483d)) * 0.1d * 180;
        this.view.setRotationX(this.baseRotationX + ((float) sin));
        this.view.setRotationY(this.baseRotationY + ((float) sin2));
    }

    public final void beginDrag(float startX, float startY) {
        this.velocityY = 0.0f;
        this.velocityX = 0.0f;
        this.tiltX = 0.0f;
        this.tiltY = 0.0f;
        this.baseRotationX = 0.0f;
        this.baseRotationY = 0.0f;
        this.rollVelocity = 0.0f;
        Arrays.fill(this.previousMatrix, 0, 9, 0.0f);
        // The X-axis spring takes the vertical start coordinate and the Y-axis spring the
        // horizontal one.
        this.xSpring.position = startY;
        this.ySpring.position = startX;
        this.xSpring.start();
        this.ySpring.start();
        // Disarms the settle reset and stops sensor handling and the wobble until onSpringFinished
        // runs.
        this.settleDeadline = -1L;
        this.sensorPaused = true;
        this.wobbleAnimator.pause();
    }

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override // app.launcher.SpringEndListener
    public final void onSpringFinished(SpringAnimator spring, boolean cancelled) {
        // Each spring reports its own end, so only the call made once neither is running resumes
        // the sensor and animators.
        if (this.xSpring.running || this.ySpring.running) {
            return;
        }
        this.sensorPaused = false;
        this.settleAnimator.start();
        this.wobbleAnimator.resume();
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent event) {
        // sensor type 15 is the game rotation vector
        if (this.sensorPaused || event == null || event.sensor.getType() != 15) {
            return;
        }
        // The angle change needs the old matrix, so previousMatrix is overwritten only after
        // getAngleChange.
        SensorManager.getRotationMatrixFromVector(this.rotationMatrix, event.values);
        SensorManager.getAngleChange(this.angleChange, this.rotationMatrix, this.previousMatrix);
        System.arraycopy(this.rotationMatrix, 0, this.previousMatrix, 0, 9 - 0);
        // Elapsed time is in nanoseconds, so dHypot is pitch-and-roll speed in radians per
        // nanosecond; the 2e-10 threshold below equals 0.2 rad/s.
        double dHypot = Math.hypot(this.angleChange[1], this.angleChange[2]) / Math.abs(event.timestamp - this.lastTimestamp);
        long j = this.lastTimestamp;
        // Without a baseline, the timestamp is stored only once the delta has a nonzero azimuth or
        // pitch component, and no tilt is applied.
        if (j == 0) {
            float[] fArr = this.angleChange;
            if (fArr[0] != 0.0f || fArr[1] != 0.0f) {
                this.lastTimestamp = event.timestamp;
            }
        } else {
            long timestamp = event.timestamp;
            this.lastTimestamp = timestamp;
            // Slow motion: reset once the deadline set by the last real movement has passed and
            // settling is enabled.
            if (dHypot < 2.0E-10d) {
                long j2 = this.settleDeadline;
                if (j2 != -1 && j2 < timestamp && this.settleEnabled) {
                    beginDrag(0.0f, 0.0f);
                }
            } else {
                // Real movement pushes the deadline 200,000,000 ns (0.2 s) ahead and subtracts the
                // pitch and roll deltas from the tilt.
                this.settleDeadline = timestamp + 200000000;
                this.tiltX -= this.angleChange[1];
                this.tiltY -= this.angleChange[2];
                applyRotation();
            }
        }
    }

    public TiltParallaxController(BaseActivity2 context, View view, MeasurementCallback callback) {
        this.view = view;
        this.callback = callback;
        SensorManager sensorManager = (SensorManager) ColorResolver.getSystemService(context, SensorManager.class);
        // Construction fails with IllegalArgumentException when the context offers no
        // SensorManager.
        if (sensorManager == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        this.sensorManager = sensorManager;
        this.rotationSensor = sensorManager.getDefaultSensor(15);
        this.rotationMatrix = new float[9];
        this.angleChange = new float[3];
        this.previousMatrix = new float[9];
        this.settleDeadline = -1L;
        this.settleEnabled = true;
        // Endless linear loop from 2π to 0 over 7 s; a null interpolator means linear in
        // ValueAnimator, and mode 1 is RESTART.
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(6.2831855f, 0.0f);
        valueAnimatorOfFloat.setDuration(7000L);
        valueAnimatorOfFloat.setInterpolator(null);
        valueAnimatorOfFloat.setRepeatCount(-1);
        valueAnimatorOfFloat.setRepeatMode(1);
        valueAnimatorOfFloat.addUpdateListener(new ParallaxUpdateListener(this, 0));
        this.wobbleAnimator = valueAnimatorOfFloat;
        ValueAnimator valueAnimatorOfFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimatorOfFloat2.setDuration(3000L);
        valueAnimatorOfFloat2.setInterpolator(FadeInterpolators.decelerate);
        valueAnimatorOfFloat2.addUpdateListener(new ParallaxUpdateListener(this, 1));
        this.settleAnimator = valueAnimatorOfFloat2;
        // One spring configuration, damping 0.3 and stiffness 50, is shared by both axis
        // animators.
        SpringAnimation springAnimation = new SpringAnimation(0.0f);
        springAnimation.setDampingRatio(0.3f);
        springAnimation.setStiffness(50.0f);
        this.settleAnimator.start();
        this.wobbleAnimator.start();
        SpringAnimator springAnimator = new SpringAnimator(view, SpringAnimator.X_AXIS);
        springAnimator.spring = springAnimation;
        springAnimator.setEndListener(this);
        this.xSpring = springAnimator;
        SpringAnimator springAnimator2 = new SpringAnimator(view, SpringAnimator.Y_AXIS);
        springAnimator2.spring = springAnimation;
        springAnimator2.setEndListener(this);
        this.ySpring = springAnimator2;
        // Four shared float cells plus the display density go to the touch listener, which can
        // update the cells across events.
        final FloatRef floatRef = new FloatRef();
        final FloatRef floatRef2 = new FloatRef();
        final FloatRef floatRef3 = new FloatRef();
        final FloatRef floatRef4 = new FloatRef();
        final float f = context.getResources().getDisplayMetrics().density;
        this.maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        view.setOnTouchListener(new ParallaxTouchListener(this, floatRef, floatRef2, floatRef3, floatRef4, f));
    }
}
