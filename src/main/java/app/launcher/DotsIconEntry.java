package app.launcher;

/**
 * A custom icon from the dots icon pack: its package is always "~dots~" (loadEntryIcon requires
 * it), the resource names the dots icon.
 */
public final class DotsIconEntry extends IconEntry {
    public final String packageName;

    public DotsIconEntry(String resourceName, String packageName, String resourcePackage) {
        super(resourceName, resourcePackage);
        this.packageName = packageName;
    }

    @Override
    public final String getPackageName() {
        return this.packageName;
    }
}
