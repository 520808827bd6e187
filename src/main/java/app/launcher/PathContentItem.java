package app.launcher;

import launcher.PackageInfoBase;

/**
 * One notification row of the popup's paged list (PathContentFactory builds it, PagingPresenter reads it): the
 * notification, the item it shows under, its computed render state and page request, and the factory's four shared values.
 */
public final class PathContentItem {
    public final NotificationItem entry;
    public final PackageInfoBase source;
    public final RenderState state;
    public final RenderOptions renderer;
    public final boolean animate;
    public final boolean hidden;
    public final Tagged pathGroup;
    public final Analytics strokeStyle;
    public final FontHolder transform;
    public final AnalyticsTracker layer;

    public PathContentItem(NotificationItem entry, PackageInfoBase source, RenderState state, RenderOptions renderer, boolean animate,
                           boolean hidden, Tagged pathGroup, Analytics strokeStyle, FontHolder transform, AnalyticsTracker layer) {
        this.entry = entry;
        this.source = source;
        this.state = state;
        this.renderer = renderer;
        this.animate = animate;
        this.hidden = hidden;
        this.pathGroup = pathGroup;
        this.strokeStyle = strokeStyle;
        this.transform = transform;
        this.layer = layer;
    }
}
