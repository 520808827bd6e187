package app.launcher;

import dralalio.launcher.R;

/** Resources of the icon settings rows: the units label of LookScreen's icon size slider (a percentage of the default size). */
public final class IconResources {
    public static final int unitsRes = R.string.unit_percent;

    private IconResources() {
    }
}
