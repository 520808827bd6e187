/*
 * Keeps an activity's window in an immersive layout and tracks whether the system bars are
 * showing. onCreate forces the first flag write and then registers the activity for visibility
 * callbacks. Each callback updates systemUiVisible, restarts or cancels the auto-hide job, slides
 * hideableView in or out, and forwards the raw flags to every registered listener. Gaining window
 * focus writes the flags again through applyUiVisibility, and losing focus cancels the pending
 * job.
 */
package dralalio.launcher.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;

import launcher.ImmersiveCompanion;
import launcher.SystemUiCoroutine;
import app.launcher.FadeInterpolators;
import app.launcher.CoroutineUtils;
import launcher.ComponentUtils;
import kotlinx.coroutines.Job;
import app.launcher.ContextHolder2;
import app.launcher.HostActivity;

import java.util.ArrayList;

public abstract class ImmersiveActivity extends HostActivity implements View.OnSystemUiVisibilityChangeListener {
    private static final long FADE_DURATION_MS = 800L;
    /**
     * Slid to y=0 when the bars show and to minus its own height when they hide; while null, no
     * animation runs.
     */
    public View hideableView;
    public boolean autoHideEnabled = true;
    /**
     * Handle of the running SystemUiCoroutine; each path cancels it before replacing it, so this
     * class keeps at most one launched job.
     */
    public Job job;
    /**
     * Raw list: each element must be a View.OnSystemUiVisibilityChangeListener, or the loop in
     * onSystemUiVisibilityChange throws ClassCastException.
     */
    public final ArrayList listeners = new ArrayList();
    public static final ImmersiveCompanion Companion = new ImmersiveCompanion();
    public boolean animationSuppressed; // Suppresses the slide animation of the hideable view
    /**
     * True when the last reported flags lack FULLSCREEN; false until the first callback arrives.
     */
    public boolean systemUiVisible;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forced, because otherwise the write happens only when the request equals the default
        // false of systemUiVisible.
        updateSystemUi(autoHideEnabled, true);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(this);
    }

    /**
     * Subclass hook; whatever bits it returns are ORed into every flag set that updateSystemUi
     * writes.
     */
    public int getExtraSystemUiFlags() {
        return 0;
    }

    public final void updateSystemUi(final boolean visible, final boolean force) {
        // Writes only when the request equals the tracked systemUiVisible or force is set; in
        // every other case the call does nothing.
        if (systemUiVisible == visible || force) {
            final View decorView = getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // Keeps the existing bits and always adds the immersive and layout flags, so the
            // argument only decides the FULLSCREEN bit.
            int newFlags = flags | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | getExtraSystemUiFlags();
            if (visible) {
                newFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            } else {
                newFlags &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
            }
            decorView.setSystemUiVisibility(newFlags);
        }
    }

    @Override
    public final void onSystemUiVisibilityChange(final int systemUiVisibility) {
        // Example: flags that contain FULLSCREEN give false, and flags without it give true.
        systemUiVisible = (systemUiVisibility & View.SYSTEM_UI_FLAG_FULLSCREEN) != View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (autoHideEnabled) {
            if (systemUiVisible) {
                final Job previousJob = job;
                if (previousJob != null) {
                    previousJob.cancel(null);
                }
                // Cancelling first means a new visible report restarts the job instead of running
                // a second one beside it.
                job = CoroutineUtils.launch(ComponentUtils.lifecycleScope(this), null, new SystemUiCoroutine(this, null), 3);
            } else {
                final Job previousJob = job;
                if (previousJob != null) {
                    previousJob.cancel(null);
                }
            }
        } else if (!systemUiVisible) {
            // With auto-hide off, flag value 2 has bit 1 clear, so this becomes
            // updateSystemUi(false, false).
            applyUiVisibility(this, false, 2);
        }
        if (!animationSuppressed) {
            final View targetView = hideableView;
            if (targetView != null) {
                final ViewPropertyAnimator animator = targetView.animate().setDuration(FADE_DURATION_MS);
                if (systemUiVisible) {
                    animator.setInterpolator(FadeInterpolators.fadeIn);
                    animator.y(0f);
                } else {
                    animator.setInterpolator(FadeInterpolators.fadeOut);
                    animator.y(-targetView.getHeight());
                }
            }
        }
        // Listeners run after the animation is started and get the raw flags, not the derived
        // boolean.
        for (final View.OnSystemUiVisibilityChangeListener listener : (ArrayList<View.OnSystemUiVisibilityChangeListener>) listeners) {
            listener.onSystemUiVisibilityChange(systemUiVisibility);
        }
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (autoHideEnabled) {
            if (hasFocus) {
                // Flag value 3 has bit 1 set, so visible becomes true and updateSystemUi(true,
                // false) runs.
                applyUiVisibility(this, false, 3);
            } else {
                // Losing focus only stops the pending job; the flags are left as they are.
                final Job previousJob = job;
                if (previousJob != null) {
                    previousJob.cancel(null);
                }
            }
        }
    }

    public static void applyUiVisibility(final ImmersiveActivity view, final boolean autoHide, final int flags) {
        // Bit 1 of flags overrides autoHide with true; every other bit is ignored.
        final boolean visible = (flags & 1) != 0 ? true : autoHide;
        view.updateSystemUi(visible, false);
    }
}
