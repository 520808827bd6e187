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

    // The signed-in account's configuration carried over on upgrade (LauncherUpgradeTask, versions <= 807): the stored
    // icon shape settings are applied again, as applyConfig, so the account's look is drawn with the new version.
    public static void migrate(android.content.Context context, PreferenceStore prefs) {
        applyConfig((IconShapeSettings) ServiceLocator.koin().scopeRegistry.rootScope.get(null,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(IconShapeSettings.class), null));
    }
}
