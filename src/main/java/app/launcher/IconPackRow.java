package app.launcher;

/**
 * Key of an icon pack's row in the icon pack sheet (IconPackSettings, SettingsActionHandler): the
 * pack it stands for, or null for the "none" row. Two rows for the same pack are equal.
 */
public final class IconPackRow {
    public final IconPackInfo pack;

    public IconPackRow(IconPackInfo pack) {
        this.pack = pack;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof IconPackRow && CoroutineUtils.areEqual(pack, ((IconPackRow) other).pack));
    }

    @Override
    public final int hashCode() {
        return pack == null ? 0 : pack.hashCode();
    }

    @Override
    public final String toString() {
        return "IconPackRow(pack=" + pack + ")";
    }
}
