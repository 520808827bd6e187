/*
 * Builds and caches an Android Path from a shape model's items. The constructor registers a
 * ShapeAnimator with the layer and makes this object its parent. setContents picks up trim
 * contents and shape modifiers. getPath rebuilds the path only when the cache flag is clear, and
 * onCompleted clears that flag.
 */
package app.launcher;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class PathShapeContent implements PathProvider, ContentCallback {
  public final ShapeAnimator contentGroup;
  public final boolean hidesContents;
  public final Path path = new Path();
  public final LottieAnimationState drawable;
  public final PathMerger pathMerger = new PathMerger();
  /**
   * True while path matches the current contents; getPath sets it and onCompleted clears it.
   */
  public boolean pathCached;

  public PathShapeContent(LottieAnimationState drawable, RenderLayer layer, ShapeModel shape) {
    // When the shape is closed, getPath returns an empty path.
    this.hidesContents = shape.closed;
    this.drawable = drawable;
    this.contentGroup = new ShapeAnimator((List) shape.shapeValue.items);

    layer.addContent(this.contentGroup);
    this.contentGroup.setParent(this);
  }

  @Override
  public final void setContents(List contentsBefore, List contentsAfter) {
    ShapeAnimator contentGroup = this.contentGroup;
    List shapeModifiers = null;
    // Only earlier contents are scanned; contentsAfter is not used.
    for (int i = 0; i < contentsBefore.size(); i++) {
      TrimContent trimPathContent;
      ContentNode content = (ContentNode) contentsBefore.get(i);
      // Trim contents with type 1 go into the merger and get this object as their callback, so
      // their changes call onCompleted.
      if (content instanceof TrimContent && (trimPathContent = (TrimContent) content).type == 1) {
        pathMerger.paths.add(trimPathContent);
        trimPathContent.attach(this);
      } else if (content instanceof ShapeModifier) {
        if (shapeModifiers == null) {
          shapeModifiers = new ArrayList();
        }
        shapeModifiers.add((ShapeModifier) content);
      }
    }
    // When no modifiers are found, contents is set to null, not to an empty list.
    contentGroup.contents = shapeModifiers;
  }

  @Override
  public final Path getPath() {
    if (this.pathCached) {
      return this.path;
    }
    this.path.reset();
    if (this.hidesContents) {
      this.pathCached = true;
      return this.path;
    }
    Path path = (Path) this.contentGroup.getPathFromContents();
    // Returns the reset, empty path without setting the cache flag, so the next call tries again.
    if (path == null) {
      return this.path;
    }
    this.path.set(path);
    this.path.setFillType(Path.FillType.EVEN_ODD);
    // The merger runs after the even-odd fill type is set, applying the collected trims to the
    // copied path.
    this.pathMerger.merge(this.path);
    this.pathCached = true;
    return this.path;
  }

  @Override
  public final void onCompleted() {
    this.pathCached = false;
    // Clearing the cache first means the redraw caused by invalidateSelf gets a rebuilt path.
    this.drawable.invalidateSelf();
  }
}
