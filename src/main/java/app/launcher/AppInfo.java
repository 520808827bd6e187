package app.launcher;

import java.util.Comparator;

/**
 * An installed package as the icon screens list it: its name, its label, its
 * {@link android.content.pm.ApplicationInfo#category} and two flags ({@code editable} is false for
 * Icon Pack Studio's exported pack).
 */
public final class AppInfo {
    /** Orders apps by label, ignoring case. */
    public static final Comparator<AppInfo> COMPARATOR = (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(a.label, b.label);

    public final String packageName;
    public final String label;
    public final int category;
    public final boolean editable;
    public final boolean selected;

    public AppInfo(String packageName, String label, int category, boolean editable, boolean selected) {
        this.packageName = packageName;
        this.label = label;
        this.category = category;
        this.editable = editable;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppInfo)) {
            return false;
        }
        AppInfo info = (AppInfo) other;
        return packageName.equals(info.packageName) && label.equals(info.label) && category == info.category
                && editable == info.editable && selected == info.selected;
    }

    @Override
    public int hashCode() {
        return (((packageName.hashCode() * 31 + label.hashCode()) * 31 + category) * 31 + Boolean.hashCode(editable)) * 31
                + Boolean.hashCode(selected);
    }

    @Override
    public String toString() {
        return "AppInfo(packageName=" + packageName + ", label=" + label + ", category=" + category + ", editable="
                + editable + ", selected=" + selected + ")";
    }
}
