package app.launcher;

import launcher.PackageInfoBase;

/**
 * The listener DialogController.addCallback registers for a launcher item (a hidden item tapped
 * from a view, a shortcut's action item): the registry keeps it for that item until it is removed.
 */
public final class ItemRegistryListener implements RegistryListener {
    public final PackageInfoBase item;

    public ItemRegistryListener(PackageInfoBase item) {
        this.item = item;
    }
}
