/*
 * A list row for a package that shows an optional label, a check box and an optional drag handle.
 * A click on the touch-bounds button springs the clicked row's view back to zero translation and
 * shows a toast. Any other click reports the flipped checked value to the listener. Equality
 * compares the checked and handle flags, so a change in either gets the row rebound.
 */
package app.launcher;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import dralalio.launcher.R;

import launcher.PackageInfoBase;

public final class DragHandleTutorialItem extends PackageListItem implements ItemClickHandler {
    public static final DragHandleTutorialItemCompanion Companion = new DragHandleTutorialItemCompanion();

    public final Context context;
    public final String label;
    public final ResultListener listener;
    public final ItemConfig config;
    public final SpringAnimation dragBounds;
    public final boolean showHandle;
    public boolean checked;

    public DragHandleTutorialItem(Context context, PackageInfoBase pkg, String label, long id, ContainerType containerType,
                                  ResultListener listener, ItemConfig config, boolean checked, boolean showHandle) {
        // the view type depends on whether the config is enabled
        super(config.enabled ? 11 : 10, pkg, id, containerType);
        this.context = context;
        this.label = label;
        this.listener = listener;
        this.config = config;
        this.checked = checked;
        this.showHandle = showHandle;
        // The spring targets position 0 and is built once here. Every click on the touch-bounds
        // button reuses it.
        SpringAnimation bounds = new SpringAnimation(0.0F);
        bounds.setDampingRatio(0.5F);
        bounds.setStiffness(150.0F);
        this.dragBounds = bounds;
    }

    @Override
    public void onItemClick(ItemInfo info, ItemClickData data, View view) {
        if (view.getId() == R.id.button_touch_bounds) {
            FloatPropertyCompat spring = SpringAnimator.TRANSLATION_Y;
            SpringAnimator positioner = new SpringAnimator(data.view, spring);
            positioner.spring = this.dragBounds;
            Context context = this.context;
            // The start velocity is ten times the device's scaled minimum fling velocity, e.g. 50
            // gives 500.
            positioner.velocity = (float) ViewConfiguration.get(context).getScaledMinimumFlingVelocity() * 10.0F;
            // The toast duration 0 is Toast.LENGTH_SHORT.
            positioner.start(0.0F);
            Toast.makeText(context, R.string.tutorial_drag_handle, 0).show();
        } else {
            // The checked field itself is left unchanged; only the listener receives the inverted
            // value.
            boolean newChecked = !this.checked;
            PackageInfoBase iconUri = this.iconUri;
            ItemConfig config = this.config;
            this.listener.onResult(iconUri, newChecked, config);
        }
    }

    @Override
    public boolean areContentsEqual(LayoutItem other) {
        // The superclass contents must match and the other item must be of this type before the
        // flags are compared.
        if (!super.areContentsEqual(other) || !(other instanceof DragHandleTutorialItem)) return false;
        DragHandleTutorialItem that = (DragHandleTutorialItem) other;
        return that.checked == this.checked && that.showHandle == this.showHandle;
    }

    @Override
    public void bindViewHolder(ItemClickData holder) {
        // Any other holder type throws before the superclass bind runs.
        if (!(holder instanceof TutorialItemViewHolder)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        super.bindViewHolder(holder);
        TutorialItemViewHolder vh = (TutorialItemViewHolder) holder;
        String label = this.label;
        // A null label counts as length 0, so null and an empty label both hide the label view (8
        // is GONE).
        int length = label != null ? label.length() : 0;
        boolean hasLabel = length != 0;
        vh.labelView.setVisibility(hasLabel ? 0 : 8);
        if (hasLabel) {
            vh.labelView.setText(label);
        }
        View handleView = vh.handleView;
        // The holder's layout may lack a handle view, so it is only shown or hidden when present.
        if (handleView != null) {
            handleView.setVisibility(this.showHandle ? 0 : 8);
        }
        vh.checkBox.setChecked(this.checked);
    }

    /** The item this row stands for (AppShortcutItem finds its link row by it). */
    public final PackageInfoBase getLinkedItem() {
        return this.iconUri;
    }
}
