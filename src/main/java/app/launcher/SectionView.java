package app.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that draws its two SectionBounds rects (the start and end rects a scrollbar drag slides apart); its width
 * is the rects' total width.
 */
public class SectionView extends View {
    public final SectionBounds bounds = new SectionBounds();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SectionView(Context context) {
        this(context, null);
    }

    public SectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.totalWidth = w;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(bounds.startRect, paint);
        canvas.drawRect(bounds.endRect, paint);
    }
}
