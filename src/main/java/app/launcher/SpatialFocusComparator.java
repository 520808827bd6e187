/*
 * Orders items for spatial focus by their bounds: top edge first, then left, bottom and right. The
 * reverse flag flips only the left and right comparisons.
 */
package app.launcher;

import android.graphics.Rect;

import java.util.Comparator;

public final class SpatialFocusComparator implements Comparator {
  public final Rect firstRect;
  public final Rect secondRect;
  public final boolean reverse;
  public final ColorContrast boundsSource;

  @Override
  public final int compare(Object first, Object second) {
    this.boundsSource.getClass();
    SpatialItem aView = (SpatialItem)first;
    // Both Rect fields are reused and overwritten on every call instead of allocating new ones, so
    // one comparator instance should not serve two sorts at once.
    Rect aBounds = this.firstRect;
    aView.getBounds(aBounds);
    SpatialItem bView = (SpatialItem)second;
    Rect bBounds = this.secondRect;
    bView.getBounds(bBounds);
    if (aBounds.top < bBounds.top) {
      return -1;
    } else if (aBounds.top > bBounds.top) {
      return 1;
    } else if (aBounds.left < bBounds.left) {
      // For example, with equal tops, a.left 5 and b.left 20 gives -1 normally and 1 when reverse
      // is set.
      return this.reverse ? 1 : -1;
    } else if (aBounds.left > bBounds.left) {
      return !this.reverse ? 1 : -1;
    } else if (aBounds.bottom < bBounds.bottom) {
      return -1;
    } else if (aBounds.bottom > bBounds.bottom) {
      return 1;
    } else if (aBounds.right < bBounds.right) {
      return this.reverse ? 1 : -1;
    } else if (aBounds.right > bBounds.right) {
      return !this.reverse ? 1 : -1;
    } else {
      return 0;
    }
  }

  public SpatialFocusComparator(boolean reverse, ColorContrast boundsSource) {
    this.firstRect = new Rect();
    this.secondRect = new Rect();
    this.reverse = reverse;
    this.boundsSource = boundsSource;
  }
}
