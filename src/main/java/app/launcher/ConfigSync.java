package app.launcher;

/**
 * Upgrade-time configuration steps (LauncherUpgradeTask): applyConfig re-applies the icon shape
 * settings, so every icon is drawn again with the stored shape.
 */
public final class ConfigSync {
    private ConfigSync() {
    }

    public static void applyConfig(IconShapeSettings settings) {
        ((IconSettings) settings).updateShape(true);
    }
}
