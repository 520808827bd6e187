package app.launcher;

/**
 * A custom icon taken from a package's component (package and class name) with the resource that
 * was picked there.
 */
public final class PackageIconEntry extends IconEntry {
    public final String packageName;
    public final String className;

    public PackageIconEntry(String packageName, String className, String resourceName, String resourcePackage) {
        super(resourceName, resourcePackage);
        this.packageName = packageName;
        this.className = className;
    }

    @Override
    public final String getPackageName() {
        return this.packageName;
    }
}
