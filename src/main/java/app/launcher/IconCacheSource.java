package app.launcher;

/**
 * The settings screen host as the changelog sheet passes it on (ErrorDialogTask kind 8 -> SettingsDispatcher kind 22): a
 * settings factory whose dialog manager ({@code source}) shows a changelog entry and whose analytics consent
 * ({@code options}) logs it.
 */
public class IconCacheSource extends IconCacheEntry {
    public IconCacheSource(KeyHandler autoDismiss) {
        super(autoDismiss);
    }
}
