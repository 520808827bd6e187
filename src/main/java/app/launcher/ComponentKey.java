package app.launcher;

import android.content.ComponentName;
import android.os.UserHandle;

/**
 * An activity of one user: its component and the user it runs under, compared by value.
 */
public final class ComponentKey {
    public static final Companion Companion = new Companion();
    public final ComponentName componentName;
    public final UserHandle user;
    /** The package and user of this activity (IconPackInfo reads it). */
    public final PackageKey packageKey;

    public ComponentKey(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        this.user = user;
        this.packageKey = new PackageKey(componentName.getPackageName(), user);
    }

    /** The key of a user's activity given by package and class name. */
    public ComponentKey(UserHandle user, String packageName, String className) {
        this(new ComponentName(packageName, className), user);
    }

    /** The activity className of the package and user in key. */
    public ComponentKey(PackageKey key, String className) {
        this(key.user, key.packageName, className);
    }

    public String getClassName() {
        return componentName.getClassName();
    }

    public String getPackageName() {
        return componentName.getPackageName();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComponentKey)) {
            return false;
        }
        ComponentKey key = (ComponentKey) other;
        return componentName.equals(key.componentName) && user.equals(key.user);
    }

    @Override
    public int hashCode() {
        return componentName.hashCode() * 31 + user.hashCode();
    }

    @Override
    public String toString() {
        return componentName.flattenToString() + "#" + user.hashCode();
    }
}
