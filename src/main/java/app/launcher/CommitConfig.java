package app.launcher;

/**
 * Whether preference writes are committed synchronously (FontManager.shouldCommitSync): only when
 * synchronous commits are enabled and the process is not in the background. Both start off, so
 * writes are applied asynchronously until someone sets them.
 */
public final class CommitConfig {
    public static volatile boolean syncEnabled;
    public static volatile boolean background;

    private CommitConfig() {
    }
}
