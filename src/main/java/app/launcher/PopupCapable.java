package app.launcher;

/**
 * A home list item that can open a popup on long click (ItemListAdapter opens it through its
 * PopupItem side when the item's flag 0x4 is set).
 */
public interface PopupCapable {
}
