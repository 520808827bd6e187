package app.launcher;

/**
 * Where a stored custom icon comes from, as IconRendererImpl.createEntry reads it from a stored
 * item: a resource of the app ({@link ResourceIconEntry}, empty package), the dots icon pack
 * ({@link DotsIconEntry}, package "~dots~") or an icon-pack/app component ({@link PackageIconEntry}).
 */
public abstract class IconEntry {
    public final String resourceName;
    public final String resourcePackage;

    public IconEntry(String resourceName, String resourcePackage) {
        this.resourceName = resourceName;
        this.resourcePackage = resourcePackage;
    }

    public abstract String getPackageName();
}
