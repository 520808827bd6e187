package app.launcher;

public abstract class Suffixes {
    /**
     * Fixed list of three suffixes.
     */
    public static final StringList suffixes = StringList.of("nm", "mm", "hd");
}
