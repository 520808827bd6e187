/*
 * Base for adapter items that carry a view type, an id and a bit field of flags, where bit 1 means
 * visible and bit 2 means pressed. Identity through equals and hashCode rests on itemId alone,
 * while hasSameState and contentsEqual compare flags and view type. updateVisibility brings the
 * bound view's visibility in line with the flag and rebinds only shown items. performAction
 * handles only ActionItemImpl entries whose package is a shortcut, by handing it to
 * DialogController.
 */
package app.launcher;

import android.view.View;

import launcher.PackageInfoBase;

public abstract class LayoutItem implements ViewOptions {
    public static final LayoutItemCompanion Companion = new LayoutItemCompanion();
    public final int viewType;
    public final long itemId;
    /**
     * Starts at 1, so a new item is visible and not pressed.
     */
    public int flags = 1;

    public LayoutItem(int viewType) {
        this(viewType, IdGenerator.nextId());
    }

    public LayoutItem(int viewType, long itemId) {
        this.viewType = viewType;
        this.itemId = itemId;
    }

    public abstract void bind(ItemClickData itemInfo);

    public void onBind(ItemInfo callbacks, ItemClickData itemInfo, View view) {
    }

    public boolean isVisible() {
        // Reads through getFlags, so a subclass that overrides getFlags also changes what counts
        // as visible.
        return (getFlags() & 1) == 1;
    }

    public int getItemType() {
        return 0;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public final void setPressed(boolean pressed) {
        int flags = getFlags();
        // Other bits are kept: with flags 1, pressing gives 3 and releasing gives 1 again.
        setFlags(pressed ? flags | 2 : flags & ~2);
    }

    public void setVisible(boolean visible) {
        int flags = getFlags();
        setFlags(visible ? flags | 1 : flags & ~1);
    }

    public boolean isFlagSupported(int flag) {
        return false;
    }

    public boolean hasSameState(LayoutItem other) {
        // Two items with different ids can still match here, since itemId is not compared.
        return other.getFlags() == getFlags() && other.viewType == viewType;
    }

    public Section getDefaultAnimator() {
        return Section.DEFAULT;
    }

    public boolean isDraggable() {
        return false;
    }

    public final void updateVisibility(ItemClickData itemInfo2) {
        boolean shouldShow = isVisible();
        // Visibility 0 is View.VISIBLE, so a GONE view counts as not shown and is left GONE while
        // the item stays hidden.
        boolean currentlyShown = itemInfo2.view.getVisibility() == 0;
        if (shouldShow != currentlyShown) {
            itemInfo2.view.setVisibility(shouldShow ? 0 : View.INVISIBLE);
        }

        // Hidden items are not rebound, so their views keep whatever they last showed.
        if (shouldShow) {
            bind(itemInfo2);
        }
    }

    public boolean performAction(ActionDispatcher dispatcher, ItemClickData args, View displayView) {
        if (!(this instanceof ActionItemImpl)) return false;

        PackageInfoBase packageInfo = ((ActionItemImpl) this).packageInfo;
        // Only shortcut packages are handed on; any other item returns false and nothing is
        // dispatched.
        if (!packageInfo.isShortcut()) return false;

        DialogController.addCallback(dispatcher, packageInfo);
        return true;
    }

    @Override
    public String toString() {
        return "Hsi(v=" + viewType + ", id=" + itemId + ")";
    }

    @Override
    public final int hashCode() {
        long id = itemId;
        // Same mix as Long.hashCode, folding the high and low 32 bits together: id 0x100000002
        // gives 3.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public final boolean equals(Object other) {
        boolean areEqual = true;
        // Flags and view type play no part, so two copies of an item in different states are still
        // equal.
        if (this != other) {
            if (!(other instanceof LayoutItem)) {
                areEqual = false;
            } else {
                areEqual = itemId == ((LayoutItem) other).itemId;
            }
        }

        return areEqual;
    }

    /**
     * Whether rebinding other in this item's place would draw the same thing (HomeScreen skips the
     * adapter notification then); by default the same state.
     */
    public boolean contentsEqual(LayoutItem other) {
        return hasSameState(other);
    }

    /**
     * Hides or shows the item's label (the desktop-labels setting); items without a label
     * (AppHsi has one) keep drawing as they are.
     */
    public void setHideLabel(boolean hide) {
    }
}
