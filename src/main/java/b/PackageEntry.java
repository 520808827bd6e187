package b;

/**
 * A package whose shortcuts a shortcut update refreshes: its name and the serial of the user it belongs to.
 */
public final class PackageEntry {
    public final String packageName;
    public final long serial;

    public PackageEntry(String packageName, long serial) {
        this.packageName = packageName;
        this.serial = serial;
    }
}
