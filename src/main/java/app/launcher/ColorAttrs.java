/*
 * Immutable value holding four wallpaper-derived colors plus role aliases copied from them. saveTo
 * writes only the four source colors to preferences. Equality, hashing and toString also cover
 * only those four, since the role fields follow from them.
 */
package app.launcher;

import android.content.SharedPreferences;

public final class ColorAttrs {
    public static final TonalPaletteFactory Companion = new TonalPaletteFactory();
    public final int materialYouFallbackColorFamily;
    public final int primaryColor;
    public final int primaryLargeSurfaceColor;
    public final int primaryTitleTextColor;
    /** The same colors in the roles home tints with them (SettingsDispatcher's tint, the FAB): surface, accent/tint, FAB and its icon. */
    public final int background;
    public final int accent;
    public final int tint;
    public final int fabColor;
    public final int iconColor;

    /**
     * Arguments come in the order primary, title text, large surface, fallback family. Roles are
     * plain copies: background takes the large-surface color, accent, tint and fabColor take the
     * primary color, and iconColor takes the title-text color.
     */
    public ColorAttrs(int i10, int i11, int i12, int i13) {
        this.primaryColor = i10;
        this.primaryTitleTextColor = i11;
        this.primaryLargeSurfaceColor = i12;
        this.materialYouFallbackColorFamily = i13;
        this.background = i12;
        this.accent = i10;
        this.tint = i10;
        this.fabColor = i10;
        this.iconColor = i11;
    }

    /**
     * Only stages the four ints in the editor; nothing is persisted until the caller applies or
     * commits it.
     */
    public final void saveTo(SharedPreferences.Editor editor) {
        editor.putInt("dralalio.launcher.key.WALLPAPER_PRIMARY_COLOR", this.primaryColor).putInt("dralalio.launcher.key.WALLPAPER_PRIMARY_TITLE_TEXT_COLOR", this.primaryTitleTextColor).putInt("dralalio.launcher.key.WALLPAPER_COLOR_PRIMARY_LARGE_SURFACE", this.primaryLargeSurfaceColor).putInt("dralalio.launcher.key.WALLPAPER_MATERIAL_YOU_FALLBACK_COLOR_FAMILY", this.materialYouFallbackColorFamily);
    }

    /**
     * Role fields are skipped because equal source colors always give equal roles.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorAttrs)) {
            return false;
        }
        ColorAttrs colorAttrs = (ColorAttrs) obj;
        if (this.primaryColor != colorAttrs.primaryColor) {
            return false;
        }
        if (this.primaryTitleTextColor != colorAttrs.primaryTitleTextColor) {
            return false;
        }
        if (this.primaryLargeSurfaceColor != colorAttrs.primaryLargeSurfaceColor) {
            return false;
        }
        return this.materialYouFallbackColorFamily == colorAttrs.materialYouFallbackColorFamily;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier fold, with int overflow wrapping silently. For colors 1, 2,
        // 3 and 4 the result is ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.primaryColor * 31) + this.primaryTitleTextColor) * 31) + this.primaryLargeSurfaceColor) * 31) + this.materialYouFallbackColorFamily;
    }

    @Override
    public final String toString() {
        // Labels are abbreviated: p is primary, op is title text, pls is large surface and myf is
        // the fallback family.
        return "Cp(p=" + this.primaryColor + ", op=" + this.primaryTitleTextColor + ", pls=" + this.primaryLargeSurfaceColor + ", myf=" + this.materialYouFallbackColorFamily + ")";
    }
}
