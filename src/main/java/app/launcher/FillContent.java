/*
 * Draws a Lottie fill. The constructor wires the color and opacity keyframe animations to the
 * layer and to this listener. setContents gathers the path providers that follow the fill. draw
 * and getBounds merge those paths through the parent matrix into one reused Path.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a ShapeFill: the paths of the path contents that follow it, filled with the fill's animated
 * color at its animated opacity (0-100), redrawing the drawable whenever either animation changes.
 */
public final class FillContent implements DrawingContent, BaseKeyframeAnimation.AnimationListener {
  public final Path path = new Path();
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final String name;
  public final boolean hidden;
  public final LottieDrawable drawable;
  public final List<PathProvider> paths = new ArrayList<>();
  public final BaseKeyframeAnimation colorAnimation;
  public final BaseKeyframeAnimation opacityAnimation;

  public FillContent(LottieDrawable drawable, BaseLayer layer, ShapeFill fill) {
    this.drawable = drawable;
    this.name = fill.name;
    this.hidden = fill.hidden;
    // Without both animatable values, both animations stay null, no listener is added and draw
    // returns at once.
    if (fill.startValue == null || fill.endValue == null) {
      colorAnimation = null;
      opacityAnimation = null;
      return;
    }
    path.setFillType(fill.fillType);
    colorAnimation = fill.startValue.createAnimation();
    colorAnimation.addUpdateListener(this);
    layer.addAnimation(colorAnimation);
    opacityAnimation = fill.endValue.createAnimation();
    opacityAnimation.addUpdateListener(this);
    layer.addAnimation(opacityAnimation);
  }

  @Override
  public void onValueChanged() {
    // Any color or opacity change asks the drawable to redraw itself.
    drawable.invalidateSelf();
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    // Only contents after the fill are collected; those before it are ignored.
    for (Content content : contentsAfter) {
      if (content instanceof PathProvider) {
        paths.add((PathProvider) content);
      }
    }
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden || colorAnimation == null) {
      return;
    }
    int opacity = ((Number) opacityAnimation.getValue()).intValue();
    // Scales the parent alpha by the opacity percent: parentAlpha 255 at opacity 50 gives 127, and
    // parentAlpha 128 at opacity 100 gives 128.
    int alpha = (int) (parentAlpha / 255f * opacity / 100f * 255);
    paint.setColor(((Number) colorAnimation.getValue()).intValue());
    // Clamped to 0-255 so an opacity above 100 or below 0 can't push the paint's alpha out of
    // range.
    paint.setAlpha(Math.max(0, Math.min(255, alpha)));
    // Reset first, or paths from earlier frames would pile up in the shared path.
    path.reset();
    for (PathProvider content : paths) {
      path.addPath(content.getPath(), parentMatrix);
    }
    canvas.drawPath(path, paint);
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // Shares the draw path, so this overwrites it; draw resets the path before use.
    path.reset();
    for (PathProvider content : paths) {
      path.addPath(content.getPath(), parentMatrix);
    }
    // Bounds come from the path's control points.
    path.computeBounds(outBounds, false);
    // Widened by a pixel on each side so anti-aliased edges stay inside.
    outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
  }
}
