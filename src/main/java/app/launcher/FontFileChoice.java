package app.launcher;

import java.io.File;

/**
 * A font sheet choice for one font file the user added (SettingsDispatcher's font sheet); two
 * choices of the same file are the same choice.
 */
public final class FontFileChoice implements TileKind {
    public final File file;

    public FontFileChoice(File file) {
        this.file = file;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontFileChoice && ((FontFileChoice) other).file.equals(this.file);
    }

    @Override
    public int hashCode() {
        return this.file.hashCode();
    }

    @Override
    public String toString() {
        return "FontFileChoice(file=" + this.file + ")";
    }
}
