/*
 * Holds four values shared by every path content it builds. Each create call combines them with
 * its per-call arguments into a new PathContentItem.
 */
package app.launcher;

import launcher.PackageInfoBase;

public final class PathContentFactory {
  public final Analytics strokeStyle;
  public final Tagged pathGroup;
  public final FontHolder transform;
  public final AnalyticsTracker layer;

  public PathContentFactory(AnalyticsTracker layer, Analytics strokeStyle, Tagged pathGroup, FontHolder transform) {
    this.pathGroup = pathGroup;
    this.strokeStyle = strokeStyle;
    this.transform = transform;
    this.layer = layer;
  }

  /**
   * Per-call arguments come first, then the four stored fields, in the constructor's order:
   * pathGroup, strokeStyle, transform, layer.
   */
  public final PathContentItem create(NotificationItem lottieDrawable, PackageInfoBase baseLayer, RenderState mergePaths, RenderOptions shapePath, boolean animate, boolean hidden) {
    return new PathContentItem(lottieDrawable, baseLayer, mergePaths, shapePath, animate, hidden, this.pathGroup, this.strokeStyle, this.transform, this.layer);
  }
}
