package app.launcher;

/**
 * Registry type held by AppComponents3, PackListener, ShortcutDependencies and ActivityUpdater: the
 * holders' handle on the registry's ShortcutRepository, which SettingsDispatcher reads with get().
 */
public final class ThemeSettings2 {
    /** The registry's ShortcutRepository, looked up in the root scope on each call. */
    public final ShortcutRepository get() {
        return (ShortcutRepository) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ShortcutRepository.class), null);
    }
}
