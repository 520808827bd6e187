package app.launcher;

import java.util.List;

import launcher.PackageInfoBase;

/** An app of the add-shortcut list with its shortcuts: the package [key], its app item and the shortcut items. */
public final class PackageGroup {
    public final PackageKey key;
    public final PackageInfoBase packageInfo;
    public final List items;

    public PackageGroup(PackageKey key, PackageInfoBase packageInfo, List items) {
        this.key = key;
        this.packageInfo = packageInfo;
        this.items = items;
    }
}
