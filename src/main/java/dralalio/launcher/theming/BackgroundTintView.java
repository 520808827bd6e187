package dralalio.launcher.theming;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.launcher.BackgroundTintViewCompanion;
import app.launcher.TintAnimatorListener;

/**
 * Full-size view behind the home screen that paints a tint colour over the wallpaper while the
 * tint is shown; color is animated by TintAnimatorListener (which invalidates the view).
 */
public final class BackgroundTintView extends View {
    public static final BackgroundTintViewCompanion Companion = new BackgroundTintViewCompanion();
    public int color;
    public boolean showTint;

    public BackgroundTintView(Context context) {
        super(context);
    }

    public BackgroundTintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shown, the tint fades in to 60% (alpha 0x99, TintAnimatorListener 1) over the wallpaper; hidden, it is drawn no more. */
    public final void setShowTint(Boolean show) {
        boolean value = show != null && show;
        if (value != showTint) {
            showTint = value;
            start(ValueAnimator.ofInt(0, value ? 0x99 : 0), 1);
        }
    }

    /** The wallpaper colours' tint colour (SettingsDispatcher): the tint moves to it, keeping its alpha (TintAnimatorListener 0). */
    @Override
    public void setBackgroundColor(int tint) {
        start(ValueAnimator.ofArgb(color, tint), 0);
    }

    private void start(ValueAnimator animator, int mode) {
        animator.addUpdateListener(new TintAnimatorListener(this, mode));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showTint) {
            canvas.drawColor(color);
        }
    }
}
