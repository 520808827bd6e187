package app.launcher;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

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

    /**
     * The picked resource from this package's resources (in the launcher's day/night
     * configuration, through the icon pack manager); null when the package or the resource is gone.
     */
    public final Drawable loadDrawable(ChangeListener database) {
        IconPackResources packResources = ((IconPackManager) database).loadIconPackResources(this.packageName);
        if (packResources == null) {
            return null;
        }
        Resources resources = packResources.resources;
        int id = resources.getIdentifier(this.resourceName, "drawable", packResources.packageName);
        if (id == 0) {
            return null;
        }
        try {
            return resources.getDrawable(id, null);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
