package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the notification listener hands a new batcher (launcher.DeferredSource): its dependencies,
 * each resolved from the registry's root scope when the listener first asks for them.
 */
public final class BatchingSettings {
    public final SharedPreferences preferences = resolve(SharedPreferences.class);
    public final CoroutineScopeHolder scope = resolve(CoroutineScopeHolder.class);
    public final AnalyticsSettings host = resolve(AnalyticsSettings.class);
    public final Analytics keyProvider = resolve(Analytics.class);
    public final ColorStore timeFormatter = resolve(ColorStore.class);
    public final NotificationDao listeners = resolve(NotificationDao.class);
    public final EventDispatcher eventBus = resolve(EventDispatcher.class);
    public final NotificationRepository repository = resolve(NotificationRepository.class);
    public final Context context = resolve(Context.class);
    public final BatchOptions options = resolve(BatchOptions.class);

    private static <T> T resolve(Class<T> type) {
        return (T) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(type), null);
    }
}
