package app.launcher;

/**
 * The system contrast levels (UiModeManager.getContrast's steps); DEFAULT is standard contrast.
 */
public final class ContrastLevel {
    public static final int DEFAULT = 0;
}
