package app.launcher;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Static view-animation helpers that the app's files call under this name.
 */
public final class ItemIconResolver {
    private ItemIconResolver() {
    }

    /**
     * A circular reveal of the view centred on (cx, cy) in the view's own coordinates, growing from
     * nothing to the farthest corner, so the whole view shows at the end.
     */
    public static Animator createRevealAnimator(View view, int cx, int cy) {
        int dx = Math.max(cx, view.getWidth() - cx);
        int dy = Math.max(cy, view.getHeight() - cy);
        float endRadius = (float) Math.hypot(dx, dy);
        return ViewAnimationUtils.createCircularReveal(view, cx, cy, 0f, endRadius);
    }

    /**
     * The step that waits for the view's layout: fades the view from its current alpha back to
     * fully opaque.
     */
    public static void runWhenLaidOut(View view) {
        view.animate().alpha(1f).start();
    }
}
