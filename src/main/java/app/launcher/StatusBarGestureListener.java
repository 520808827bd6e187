/*
 * Tracks a downward drag on a launcher view to peek at or hide the status bar, and opens the
 * notification or quick-settings panel on request. onTouch acts only while gestureState is not 2.
 * The first event after awaitingStartY is set fixes a baseline Y, and later down or move events
 * compare against the baseline plus peekThreshold, emitting peek or hide requests through the
 * navigator's request flow. expandStatusBar vibrates, then either reapplies the search screen or
 * opens a system panel.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import dralalio.launcher.R;

public final class StatusBarGestureListener implements View.OnTouchListener, GestureSource {
    public static final GestureCompanion Companion = new GestureCompanion();
    public final Context context;
    public final float flingThreshold;
    public final AppRepository gestureCallbacks;
    public MotionEvent lastEvent;
    public long lastPointerUpTime;
    public final ScreenHost launcherState;
    public final float peekThreshold;
    public final SharedPreferences preferences;
    public final float revealThreshold;
    public boolean statusBarPeeked;
    public final MeasurementCallback stateHandler;
    public Float startY;
    public int gestureState;
    public boolean awaitingStartY;
    public VelocityTracker velocityTracker;

    public StatusBarGestureListener(Context context, AppRepository appRepository, ScreenHost screenHost, SharedPreferences sharedPreferences, MeasurementCallback measurementCallback) {
        this.context = context;
        this.gestureCallbacks = appRepository;
        this.launcherState = screenHost;
        this.preferences = sharedPreferences;
        this.stateHandler = measurementCallback;
        ViewConfiguration from = ViewConfiguration.get(context);
        // Thirty times the platform minimum fling velocity, so a 50 px/s minimum gives 1500 px/s.
        this.flingThreshold = ((float) 30) * from.getScaledMinimumFlingVelocity();
        this.revealThreshold = DimenUtils.getDimen(context, R.dimen.gesture_reveal_notification_shade_threshold);
        this.peekThreshold = DimenUtils.getDimen(context, R.dimen.gesture_peek_status_bar_threshold);
        // Starting at 2 makes onTouch ignore every event until another value is set.
        this.gestureState = 2;
    }

    public final void expandStatusBar(boolean openSettings) {
        ((HapticFeedbackManager) this.stateHandler).vibrate();
        // On the search screen with the HOME_SEARCH preference on (it defaults to true), the
        // current screen is reapplied instead of opening a panel.
        if (this.launcherState.getScreenState() == LauncherMode.SEARCH && this.preferences.getBoolean("dralalio.launcher.key.HOME_SEARCH", true)) {
            this.launcherState.applyCurrentScreen();
            return;
        }
        Context context = this.context;
        // StatusBarManager is a hidden API, so its panels are opened through reflection
        if (openSettings) {
            try {
                Method declaredMethod = Class.forName("android.app.StatusBarManager").getMethod("expandSettingsPanel");
                Object systemService = context.getSystemService("statusbar");
                declaredMethod.invoke(systemService);
            } catch (Exception e) {
                // Reflection failures are reported here rather than passed to the caller.
                CrashReporter.report(e);
            }
        } else {
            try {
                Method declaredMethod = Class.forName("android.app.StatusBarManager").getMethod("expandNotificationsPanel");
                Object systemService = context.getSystemService("statusbar");
                declaredMethod.invoke(systemService);
            } catch (Exception e2) {
                CrashReporter.report(e2);
            }
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.gestureState == 2) {
            return false;
        }
        // The first event after awaitingStartY is set becomes the baseline for peek decisions.
        if (this.awaitingStartY) {
            this.startY = Float.valueOf(motionEvent.getY());
            this.awaitingStartY = false;
        }
        this.lastEvent = motionEvent;
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(motionEvent);
        }
        int actionMasked = motionEvent.getActionMasked();
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE, the only actions that drive peeking; 6 is
        // ACTION_POINTER_UP.
        if (actionMasked != 0 && actionMasked != 2) {
            if (actionMasked == 6) {
                this.lastPointerUpTime = motionEvent.getEventTime();
            }
        } else if (this.gestureState == 1) {
            Float f = this.startY;
            if (f != null) {
                // With startY 100 and peekThreshold 40 the line is at 140: Y above 140 peeks, Y
                // below 140 hides, and exactly 140 keeps the current state.
                float floatValue = f.floatValue() + this.peekThreshold;
                if (!this.statusBarPeeked) {
                    if (motionEvent.getY() > floatValue) {
                        // On the search screen no peek request is sent, but statusBarPeeked still
                        // becomes true, so a later upward move emits a hide.
                        if (this.launcherState.getScreenState() != LauncherMode.SEARCH) {
                            ((ActivityNavigator) this.gestureCallbacks).getRequestFlow().tryEmit(StatusBarAction.PEEK_STATUS_BAR);
                        }
                        this.statusBarPeeked = true;
                    }
                } else if (motionEvent.getY() < floatValue) {
                    ((ActivityNavigator) this.gestureCallbacks).getRequestFlow().tryEmit(StatusBarAction.HIDE_STATUS_BAR);
                    this.statusBarPeeked = false;
                }
            }
        }
        // The event is never consumed, so the view's own touch handling still runs.
        return false;
    }
}
