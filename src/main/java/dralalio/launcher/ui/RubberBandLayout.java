/*
 * Draws its children shifted along one axis by a damped overscroll offset, and starts a spring
 * plus a short haptic pulse when a fling releases it. Callers feed scroll deltas into
 * setOverscroll(int), which clamps the stored value to plus or minus maxOverscroll and asks for a
 * redraw. drawChild maps that value through a rubber-band curve to a canvas translation. fling
 * seeds overscrollSpring with the current overscroll and the fling velocity, then starts it.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import launcher.SpringMode;
import app.launcher.ValueProvider;
import app.launcher.Koin;
import app.launcher.ApiCompat;
import app.launcher.SpringAnimator;
import launcher.LayoutCompanion;
import app.launcher.HapticFeedbackManager;
import app.launcher.ServiceLocator;
import app.launcher.DimenUtils;
import app.launcher.LazyInitializer;
import launcher.ComponentUtils;
import app.launcher.KoinHolder;
import app.launcher.SpringAnimation;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;

public class RubberBandLayout extends FrameLayout implements KoinHolder {
    private static final float DAMPING_RATIO = 0.75f;
    private static final float SPRING_A = 200f;
    private static final float SPRING_B = 525f;
    private static final float SPRING_C = 1500f;

    public static final LayoutCompanion Companion = new LayoutCompanion();
    /**
     * Raw, undamped offset in pixels; its sign gives the direction, and zero means children draw
     * unshifted.
     */
    public float overscroll = 0f;
    /**
     * 0 means horizontal and 1 vertical, as in RecyclerView; any other value makes drawChild
     * throw.
     */
    public final int orientation;
    public final SpringAnimator overscrollSpring;
    public final SpringAnimator returnToHomeSpring;
    /**
     * Negative of the material72 dimension.
     */
    public final float leaveHomeThreshold;
    /**
     * Serves both as the clamp bound for overscroll and as the scale of the damped offset in
     * drawChild.
     */
    public final float maxOverscroll;
    /**
     * Read only through getVibrationManager, which casts its value to HapticFeedbackManager.
     */
    public final ValueProvider vibrationManager;
    public static final SpringMode defaultSpring = new SpringMode(0);

    public RubberBandLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RubberBandLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.RubberBandLayout, 0, 0);
        // Index 0 of the styleable; when the attribute is absent, the layout is vertical.
        orientation = styledAttrs.getInt(0, RecyclerView.VERTICAL);
        styledAttrs.recycle();
        vibrationManager = ComponentUtils.lazy(1, new LazyInitializer(this, 2));
        maxOverscroll = DimenUtils.getDimension(context, R.dimen.scrollbar_max_overscroll);
        final SpringAnimator overscrollAnimator = new SpringAnimator(this, defaultSpring, 0);
        // Both springs share the damping ratio and the final argument; only the second argument
        // differs, 525 here and 200 for returnToHomeSpring.
        ComponentUtils.configureSpring(overscrollAnimator, SPRING_B, DAMPING_RATIO, Float.valueOf(0f));
        overscrollSpring = overscrollAnimator;
        final SpringAnimator returnAnimator = new SpringAnimator(this, defaultSpring, 0);
        ComponentUtils.configureSpring(returnAnimator, SPRING_A, DAMPING_RATIO, Float.valueOf(0f));
        returnToHomeSpring = returnAnimator;
        new ArrayList<>();
        new ArrayList<>();
        final float threshold = DimenUtils.getDimension(context, R.dimen.material72) * -1f;
        leaveHomeThreshold = threshold;
        new SpringAnimation(0f);
        Math.sqrt((double) SPRING_C);
        final float stiffness = 45f;
        if (stiffness > 0f) {
            Math.sqrt((double) stiffness);
            final float dampingRatio = DAMPING_RATIO;
            if (dampingRatio < 0f) {
                throw new IllegalArgumentException("Damping ratio must be non-negative");
            } else {
                context.getResources().getDisplayMetrics();
            }
        } else {
            String message = "Spring stiffness constant must be positive.";
            throw new IllegalArgumentException(message);
        }
    }

    public final void setOverscroll(float value) {
        overscroll = value;
    }

    public final float getOverscroll() {
        return overscroll;
    }

    private final HapticFeedbackManager getVibrationManager() {
        return (HapticFeedbackManager) vibrationManager.getValue();
    }

    public final void setOverscroll(int delta) {
        // Subtracting means a positive delta moves overscroll toward negative. Example:
        // maxOverscroll 100, overscroll 90 and delta -20 give 110, which is clamped to 100.
        final float newOverscroll = overscroll - (float) delta;
        final float min = -maxOverscroll;
        if (newOverscroll < min) {
            setOverscroll(min);
        } else if (newOverscroll > maxOverscroll) {
            setOverscroll(maxOverscroll);
        } else {
            setOverscroll(newOverscroll);
        }
        // Redraw so that drawChild applies the new offset.
        invalidate();
    }

    @Override
    public final boolean drawChild(final Canvas canvas, final View child, final long drawingTime) {
        final boolean noOverscroll = overscroll == 0f;
        // A zero offset or a null canvas skips the whole save, translate and restore cycle.
        if (noOverscroll || canvas == null) {
            return super.drawChild(canvas, child, drawingTime);
        }
        // Saved so the translation is undone before the next child draws.
        final int save = canvas.save();
        final float overscrollRatio = overscroll / maxOverscroll;
        final float absRatio = Math.abs(overscrollRatio);
        final float dampedOverscroll;
        // Rubber-band curve: the offset grows ever slower and is capped once the ratio exceeds 1
        if (absRatio > 1f) {
            // 0.19999999 equals the curve at ratio 1, 0.8 × (1.25 − 1), so the offset does not
            // jump where the cap begins.
            dampedOverscroll = maxOverscroll * 0.19999999f;
        } else {
            // Example: with maxOverscroll 100 and overscroll 50, the ratio is 0.5, 0.5^1.25 ≈
            // 0.420, and 0.8 × (0.625 − 0.420) × 100 ≈ 16.4 px.
            dampedOverscroll = maxOverscroll * (0.8f * (absRatio * 1.25f - (float) Math.pow((double) absRatio, 1.25d)));
        }
        // The curve uses the absolute ratio, so the sign of the raw overscroll is put back here.
        final float translation = dampedOverscroll * Math.signum(overscroll);
        switch (orientation) {
            case RecyclerView.HORIZONTAL:
                canvas.translate(translation, 0f);
                break;
            case RecyclerView.VERTICAL:
                canvas.translate(0f, translation);
                break;
            default:
                throw new SwitchCaseException(orientation);
        }
        final boolean result = super.drawChild(canvas, child, drawingTime);
        // Restoring to the saved count drops the translation even if drawing the child left extra
        // saves.
        canvas.restoreToCount(save);
        return result;
    }

    private static void getLeaveHomeSpring$annotations() {
    }

    private static void getOverscrollSpring$annotations() {
    }

    private static void getReturnToHomeSpring$annotations() {
    }

    /**
     * Returns early only when both velocity and overscroll are zero; zero velocity with a nonzero
     * overscroll still starts the spring.
     */
    public final void fling(final float velocityY, final boolean applyDeceleration) {
        final boolean nearZero = velocityY == 0f;
        final boolean atHome = overscroll == 0f;
        if (nearZero && atHome) {
            return;
        }
        final boolean startingMotion = velocityY == 0f;
        // Vibrates only for a nonzero velocity when applyDeceleration is set.
        if (!startingMotion && applyDeceleration && velocityY != 0f) {
            // Haptic amplitude grows with the fling velocity, capped at full strength
            final float densityNormalized = Math.abs(velocityY) / getContext().getResources().getDisplayMetrics().density / 12000;
            final float clampedDensity = densityNormalized > 1f ? 1f : densityNormalized;
            // Example: velocity 6000 px/s at density 2 gives 3000 / 12000 = 0.25, and 0.25^0.8 ≈
            // 0.330 × 255 gives amplitude 84.
            final int amplitude = (int) ((double) ((float) Math.pow(clampedDensity, 0.8f)) * 255d);
            if (amplitude != 0) {
                final HapticFeedbackManager manager = (HapticFeedbackManager) getVibrationManager();
                final long[] timings = {5L};
                final int[] amplitudes = {amplitude};
                // Needs both switches on the manager plus a non-null vibrator.
                final boolean shouldVibrate = manager.hapticEnabled
                    && manager.vibrateEnabled;
                if (shouldVibrate) {
                    final Vibrator vibrator = manager.vibrator;
                    if (vibrator != null) {
                        // Uses a waveform carrying the amplitude where supported; otherwise the
                        // plain timing pattern with repeat -1, which has no amplitude.
                        if (ApiCompat.SUPPORTS_VIBRATION_EFFECTS) {
                            vibrator.vibrate(ApiCompat.createWaveformWithAmplitudes(timings, amplitudes));
                        } else {
                            vibrator.vibrate(timings, -1);
                        }
                    }
                }
            }
        }
        // The spring starts from the current overscroll with the fling velocity; pending is set
        // before start.
        overscrollSpring.velocity = velocityY;
        overscrollSpring.position = overscroll;
        overscrollSpring.pending = true;
        overscrollSpring.start();
    }

    @Override
    public Koin getKoin() {
        return ServiceLocator.koin();
    }
}
