package app.launcher;

import android.content.res.Resources;

/**
 * An icon pack's resources (in the launcher's day/night configuration) with the pack's package
 * name, the package its drawables are looked up in. Equal when both are the same.
 */
public final class IconPackResources {
    public final Resources resources;
    public final String packageName;

    public IconPackResources(Resources resources, String packageName) {
        this.resources = resources;
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IconPackResources)) {
            return false;
        }
        IconPackResources that = (IconPackResources) other;
        return resources.equals(that.resources) && packageName.equals(that.packageName);
    }

    @Override
    public int hashCode() {
        return resources.hashCode() * 31 + packageName.hashCode();
    }
}
