package app.launcher;

import android.view.GestureDetector;

import dralalio.launcher.ui.HomeActivity;

public final class HomeFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final HomeActivity activity;
    public HomeFlingListener(HomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean onFling(final android.view.MotionEvent e1, final android.view.MotionEvent e2, final float xVelocity, final float yVelocity) {
        // A destroyed activity never consumes the fling.
        if (activity.isDestroyed()) return false;
        // Only an upward fling counts: negative y velocity whose magnitude exceeds the x velocity,
        // e.g. y -900 against x 300.
        boolean handled = -yVelocity > Math.abs(xVelocity)
            && activity.getScreenController().getCurrentScreen().onFabFling(
                activity.getLargeFab(), yVelocity);
        // Vibrates only when the current screen handled the fling.
        if (handled) {
            final HapticFeedback homeViewModel = activity.homeViewModel;
            ((HapticFeedbackManager) (homeViewModel == null ? null : homeViewModel)).vibrate();
        }
        return handled;
    }
    @Override
    public final boolean onScroll(final android.view.MotionEvent e1, final android.view.MotionEvent e2, final float distanceX, final float distanceY) {
        // An upward scroll (positive y distance exceeding the x distance) goes to the current screen as well
        // (the drawer opens its search); a destroyed activity never consumes it.
        return !activity.isDestroyed() && distanceY > Math.abs(distanceX)
            && activity.getScreenController().getCurrentScreen().onFabScroll(activity.getLargeFab(), distanceY);
    }
}
