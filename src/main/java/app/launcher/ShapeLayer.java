/*
 * A list item wrapping a notification, created with item type 5 and the render state's timestamp.
 * bind expands the notification using the stored tracker, fonts, tag and state. onBind triggers
 * the notification's content and, if that returns true, has the package info bind the view.
 * performAction opens app settings only while the channels feature flag is on. hasSameState
 * compares the base state first, then notification identity and actions.
 */
package app.launcher;

import android.view.View;

import launcher.PackageInfoBase;

public final class ShapeLayer extends LayoutItem implements ActionableItem, ComparableItem {

    public final NotificationItem renderer;
    public final PackageInfoBase position;
    public final RenderState state;
    public final ShapeBounds bounds;
    public final boolean hidden;
    public final boolean clipped;
    public final Tagged target;
    public final Analytics filter;
    public final FontHolder featureFlags;
    public final AnalyticsTracker options;
    public final int flags2;

    public ShapeLayer(NotificationItem notification, PackageInfoBase location, RenderState state, ShapeBounds shape, boolean hidden, boolean shadow, Tagged id, Analytics number, FontHolder param, AnalyticsTracker recentAppsEnabled) {
        super(5, state.timestamp);
        this.renderer = notification;
        this.position = location;
        this.state = state;
        this.bounds = shape;
        this.hidden = hidden;
        this.clipped = shadow;
        this.target = id;
        this.filter = number;
        this.featureFlags = param;
        this.options = recentAppsEnabled;
        // Dismissible notifications report item type 3, others 0
        this.flags2 = notification.dismissible ? 3 : 0;
    }

    @Override
    public final void bind(ItemClickData alignment) {
        // clipped comes from the constructor's shadow argument, and the two final arguments are
        // always true.
        renderer.bindExpanded(options, featureFlags, target, state, (ExpandedViewHolder) alignment, clipped, true, true);
    }

    @Override
    public final int compareTo(Object other) {
        // Ordering is left to ViewUtils.compare; other must be a LayoutItem or the cast throws
        // ClassCastException.
        return ViewUtils.compare(this, (LayoutItem) other);
    }

    @Override
    public final RectBounds getBounds() {
        return bounds;
    }

    @Override
    public final int getItemType() {
        return flags2;
    }

    @Override
    public final void onBind(ItemInfo appItem, ItemClickData alignment, View popup) {
        // Hidden layers skip both the content trigger and the view binding.
        if (!hidden) {
            Tagged target = this.target;
            if (renderer.triggerContent(target, popup)) {
                position.bindView(appItem, null, this, null);
            }
        }
    }

    @Override
    public final boolean hasSameState(LayoutItem other) {
        // Callers must pass only ShapeLayers; any other LayoutItem throws IllegalArgumentException
        // instead of returning false.
        if (!(other instanceof ShapeLayer)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!super.hasSameState(other)) {
            return false;
        }
        ShapeLayer baseShapeLayerNode = (ShapeLayer) other;
        NotificationItem cardActivityImpl = renderer;
        NotificationItem cardActivity = baseShapeLayerNode.renderer;
        // Both checks must hold, so the same notification with changed actions counts as a
        // different state.
        return cardActivityImpl.isSameNotification(cardActivity) && cardActivityImpl.hasSameActions(cardActivity);
    }

    @Override
    public final boolean isFlagSupported(int flag) {
        // The result does not depend on flag; it is whatever renderer.dismiss returns for the
        // stored target.
        Tagged target = this.target;
        return renderer.dismiss(target);
    }

    @Override
    public final boolean performAction(ActionDispatcher appInfo, ItemClickData alignment, View anchor) {
        // When useChannels is off, openAppSettings is never called; the method returns true only
        // when that call runs and returns true.
        if (!FeatureFlags.useChannels || !NotificationItem.openAppSettings(renderer, filter, anchor)) {
            return false;
        }
        return true;
    }
}
