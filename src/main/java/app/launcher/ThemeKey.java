package app.launcher;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Holds a color state list together with the configuration and theme hash it belongs to.
 */
public final class ThemeKey {
    public final ColorStateList colorList;
    public final Configuration configuration;
    public final int themeHash;

    public ThemeKey(ColorStateList colorList, Configuration configuration, Resources.Theme theme) {
        this.colorList = colorList;
        this.configuration = configuration;
        // A null theme gives hash 0, so it cannot be told apart from a theme whose hash is also 0.
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
