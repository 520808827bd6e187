package dralalio.launcher.theming;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.launcher.BackgroundTintViewCompanion;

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

    public final void setShowTint(Boolean show) {
        boolean value = show != null && show;
        if (value != showTint) {
            showTint = value;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showTint) {
            canvas.drawColor(color);
        }
    }
}
