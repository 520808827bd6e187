package app.launcher;

/**
 * A home list item that rebinds its holder in place when the adapter sends it a payload of 2.
 */
public interface UpdatableItem {
    void onBind(ItemClickData holder);
}
