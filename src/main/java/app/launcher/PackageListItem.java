package app.launcher;

import launcher.PackageInfoBase;

/**
 * A list row that stands for one package item (iconUri) in a container; its id is given by the
 * caller. Binding shows the row's pressed state and the package item's icon and label (the holder is an
 * IconHeaderViewHolder); contents match when the base state and the package item match.
 */
public abstract class PackageListItem extends LayoutItem {
    public final PackageInfoBase iconUri;
    public final ContainerType containerType;

    public PackageListItem(int viewType, PackageInfoBase pkg, long id, ContainerType containerType) {
        super(viewType, id);
        this.iconUri = pkg;
        this.containerType = containerType;
    }

    public boolean areContentsEqual(LayoutItem other) {
        return hasSameState(other) && other instanceof PackageListItem
                && ((PackageListItem) other).iconUri == this.iconUri;
    }

    @Override
    public final boolean contentsEqual(LayoutItem other) {
        return areContentsEqual(other);
    }

    public void bindViewHolder(ItemClickData holder) {
        holder.view.setPressed((getFlags() & 2) == 2);
        ((IconHeaderViewHolder) holder).bindFromItem(iconUri);
        ((IconHeaderViewHolder) holder).headerText.setText(iconUri.getLabel());
    }

    @Override
    public final void bind(ItemClickData holder) {
        bindViewHolder(holder);
    }
}
