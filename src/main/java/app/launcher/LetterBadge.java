package app.launcher;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A letter (or a short text) drawn centred in its colours' foreground on a filled badge in their
 * background: a circle, or a rounded square when square is set. The text's height is textPercent
 * percent of the badge's smaller side.
 */
public final class LetterBadge extends Drawable {
    public static final LetterBadgeCompanion Companion = new LetterBadgeCompanion();
    public final String text;
    public final FgBgColors colors;
    public final boolean square;
    public final int textPercent;
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public final Rect textBounds = new Rect();

    public LetterBadge(String text, FgBgColors colors, boolean square, int textPercent) {
        this.text = text;
        this.colors = colors;
        this.square = square;
        this.textPercent = textPercent;
        this.backgroundPaint.setColor(colors.backgroundColor);
        this.textPaint.setColor(colors.foregroundColor);
        this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The companion's badge factory as Kotlin callers name it ({@code LetterBadge.create(text, colors, scale, square,
     * font, mask)}): the default-argument entry {@link LetterBadgeFactory#create} on {@link #Companion}.
     */
    public static LetterBadge create(String text, FgBgColors colors, float scale, boolean square, Object font, int mask) {
        return LetterBadgeFactory.create(Companion, text, colors, scale, square, font, mask);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        this.bounds.set(b);
        float size = Math.min(b.width(), b.height());
        if (this.square) {
            float radius = size / 5f;
            canvas.drawRoundRect(this.bounds, radius, radius, this.backgroundPaint);
        } else {
            canvas.drawCircle(this.bounds.centerX(), this.bounds.centerY(), size / 2f, this.backgroundPaint);
        }
        this.textPaint.setTextSize(size * this.textPercent / 100f);
        this.textPaint.getTextBounds(this.text, 0, this.text.length(), this.textBounds);
        canvas.drawText(this.text, this.bounds.centerX(), this.bounds.centerY() - this.textBounds.exactCenterY(), this.textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.backgroundPaint.setAlpha(alpha);
        this.textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.backgroundPaint.setColorFilter(colorFilter);
        this.textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
