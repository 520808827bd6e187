package dralalio.launcher.scrollbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The home grid's scrollbar thumb (GridCallback's `scrollbar`): a view that paints itself in `color` with `paint`; the
 * theme sets both (SettingsDispatcher's tint collector) and fades it in with AlphaUpdateListener.
 */
public class ScrollbarHandle extends View {
    /** The fade state AlphaUpdateListener reads before a fade step (0 = not fading). */
    public static int fadeState;
    public int color;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScrollbarHandle(Context context) {
        this(context, null);
    }

    public ScrollbarHandle(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setColor(this.color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getWidth() / 2f;
        canvas.drawRoundRect(0f, 0f, getWidth(), getHeight(), radius, radius, this.paint);
    }
}
