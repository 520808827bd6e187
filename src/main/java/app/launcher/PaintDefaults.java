/*
 * Holds one shared Paint with anti-aliasing and bitmap filtering enabled.
 */
package app.launcher;

import android.graphics.Paint;

public abstract class PaintDefaults
{
  public static final Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
}
