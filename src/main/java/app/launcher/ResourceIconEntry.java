package app.launcher;

/**
 * A custom icon stored as a drawable resource (name and package of the resource); its item
 * package is empty.
 */
public final class ResourceIconEntry extends IconEntry {
    public ResourceIconEntry(String resourceName, String resourcePackage) {
        super(resourceName, resourcePackage);
    }

    @Override
    public final String getPackageName() {
        return "";
    }
}
