package app.launcher;

/**
 * The view holder of a CustomItem, which the item's binder fills (ItemListAdapter casts the bound
 * holder to it).
 */
public interface CustomViewHolder {
}
