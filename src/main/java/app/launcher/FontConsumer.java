package app.launcher;

/**
 * Takes a chosen font (LauncherQueryTask kind 12 hands it one).
 */
public interface FontConsumer {
    void invoke(FontSpec font);
}
