package app.launcher;

/**
 * A font sheet choice by font type (the type FontManager.getFontType() reports); two choices of
 * one type are the same choice, so the current type selects its tile.
 */
public final class FontChoice implements TileKind {
    public final int fontType;

    public FontChoice(int fontType) {
        this.fontType = fontType;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontChoice && ((FontChoice) other).fontType == this.fontType;
    }

    @Override
    public int hashCode() {
        return this.fontType;
    }

    @Override
    public String toString() {
        return "FontChoice(fontType=" + this.fontType + ")";
    }
}
