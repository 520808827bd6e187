/*
 * Drawable that shows a widget provider's icon on a rounded background card sized to the
 * provider's minimum aspect ratio. The constructor and every onBoundsChange call updateIconBounds,
 * which sets both the background rectangle and the inner icon's bounds. draw then paints the card
 * and the icon in that order. Alpha and color filters are not supported.
 */
package app.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

public final class RoundedIconDrawable extends Drawable {
    public static final CompanionObject Companion = new CompanionObject();
    public final Drawable iconDrawable;
    public final float cornerRadius;
    public final float iconSize;
    public final Paint backgroundPaint;
    public RectF scaledRect;
    public final AppWidgetProviderInfo providerInfo;

    public RoundedIconDrawable(Context context, BitmapHolderDrawable iconDrawable, AppWidgetProviderInfo providerInfo) {
        super();
        this.iconDrawable = iconDrawable;
        this.providerInfo = providerInfo;
        this.cornerRadius = DimenUtils.getDimension(context, R.dimen.corner_radius_default);
        this.iconSize = DimenUtils.getDimension(context, R.dimen.medium_icon_size);
        Paint backgroundColor = new Paint(3);
        int themeColor = DimenUtils.getThemeColor(context, R.attr.backgroundColorSecondary);
        backgroundColor.setColor(themeColor);
        this.backgroundPaint = backgroundColor;
        // Copies visibility, state and level to the inner drawable so it starts in step with this
        // wrapper.
        iconDrawable.setVisible(this.isVisible(), true);
        iconDrawable.setState(this.getState());
        iconDrawable.setLevel(this.getLevel());
        Rect iconBounds = this.getBounds();
        // Computed here so scaledRect is non-null before any draw call reads it.
        updateIconBounds(iconBounds);
        this.invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        RectF roundedRect = this.scaledRect;
        float radius = this.cornerRadius;
        // Background first, so the icon is painted on top of the card.
        canvas.drawRoundRect(roundedRect, radius, radius, backgroundPaint);
        this.iconDrawable.draw(canvas);
    }

    @Override
    public final void setAlpha(int i) {
        // Alpha changes are rejected, and getAlpha always reports full opacity.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getAlpha() {
        return 0xFF;
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    public final void updateIconBounds(Rect bounds) {
        float minWidth = (float) this.providerInfo.minWidth;
        RectF widgetRect = new RectF(0f, 0f, minWidth, (float) this.providerInfo.minHeight);
        RectF targetRect = new RectF(bounds);
        Matrix matrix = new Matrix();
        // CENTER scaling keeps the provider's aspect ratio and centers the scaled rectangle inside
        // bounds.
        matrix.setRectToRect(widgetRect, targetRect, Matrix.ScaleToFit.CENTER);
        matrix.mapRect(widgetRect);
        this.scaledRect = widgetRect;
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        // The icon uses iconSize unless that exceeds this fraction of the card's shorter side.
        // Example: bounds 200x100 and minimum size 400x100 give a 200x50 card at (0,25,200,75). 50
        // times the factor is about 39.4, so an iconSize of 48 is capped. Centered on (100,50)
        // with the int casts truncating, the icon gets (80,30,119,69).
        float fixedIconSize = Math.min(widgetRect.width(), widgetRect.height()) * 0.7878788f;
        if (!(this.iconSize > fixedIconSize)) fixedIconSize = this.iconSize;
        float half = fixedIconSize / 2;
        Rect iconBounds = new Rect((int) (cx - half), (int) (cy - half), (int) (cx + half), (int) (cy + half));
        this.iconDrawable.setBounds(iconBounds);
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateIconBounds(bounds);
    }
}
