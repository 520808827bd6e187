package app.launcher;

import launcher.PackageInfoBase;

/**
 * One batched notification's row in the batched-notifications screen (BatchedNotificationHsi, a notification preview tile,
 * view type 29, or expanded, view type 32): the notification ({@code state}), the app whose label titles it ({@code label}), its rendered content
 * ({@code scope}) and whether it is expanded ({@code active}), with the parts its binders take (as ShapeLayer's). A click
 * (ActionLambda kind 2) replaces it with a copy whose flag is toggled; PaletteUpdater keeps the expanded one.
 */
public final class JobHandle extends LayoutItem {
    public final NotificationItem state;
    public final PackageInfoBase label;
    public final RenderState scope;
    public final boolean active;
    public final Tagged callback;
    public final Analytics id;
    public final FontHolder request;
    public final AnalyticsTracker items;

    public JobHandle(NotificationItem state, PackageInfoBase label, RenderState scope, boolean active, Tagged callback, Analytics id,
                     FontHolder request, AnalyticsTracker items) {
        // One row per notification: its key gives the row's id, so a toggled copy takes its place.
        super(active ? 32 : 29, state.getKey().hashCode());
        this.state = state;
        this.label = label;
        this.scope = scope;
        this.active = active;
        this.callback = callback;
        this.id = id;
        this.request = request;
        this.items = items;
    }

    /** Collapsed: the preview tile's texts (app label, title, text, time); expanded into an expanded tile: its full content. */
    @Override
    public final void bind(ItemClickData holder) {
        if (this.active && holder instanceof ExpandedViewHolder) {
            this.state.bindExpanded(this.items, this.request, this.callback, this.scope, (ExpandedViewHolder) holder, false, true, true);
        } else {
            this.state.bindContent(this.label, (TextViewHolder) holder, true);
        }
    }

    @Override
    public final boolean contentsEqual(LayoutItem other) {
        return other instanceof JobHandle && ((JobHandle) other).active == this.active && ((JobHandle) other).state.equals(this.state);
    }
}
