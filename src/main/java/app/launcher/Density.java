package app.launcher;

import android.util.DisplayMetrics;

import kotlin.jvm.functions.Function0;

/**
 * A screen density (dpi) to load icons at, as a lazy value's initializer (FabIconBinder.iconDensity): DEFAULT is the
 * baseline density.
 */
public final class Density implements Function0<Integer> {
    public static final Density DEFAULT = new Density(DisplayMetrics.DENSITY_DEFAULT);

    public final int dpi;

    public Density(int dpi) {
        this.dpi = dpi;
    }

    @Override
    public Integer invoke() {
        return this.dpi;
    }
}
