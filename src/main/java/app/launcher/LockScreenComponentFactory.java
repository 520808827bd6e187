/*
 * A singleton two-argument factory, called with a scope and a parameters holder. Each call builds
 * a new BatchingSettings from ten dependencies. Each dependency is resolved from the scope by
 * class key, with no qualifier and no parameters, so every call shares whatever instances the
 * scope holds.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;

public final class LockScreenComponentFactory extends NumberedBase implements Function2 {
    public static final LockScreenComponentFactory INSTANCE = new LockScreenComponentFactory();

    public LockScreenComponentFactory() {
        // The 2 matches the two parameters that invoke takes.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object inputValue) {
        Scope3 scope = (Scope3) receiver;
        ParametersHolder params = (ParametersHolder) inputValue;
        // Arguments are passed by position, so this order must match the BatchingSettings
        // constructor. Each cast fails at run time if the scope returns another type for that key.
        return new BatchingSettings(
            (SharedPreferences) scope.get(null, ClassKey.of(SharedPreferences.class), null),
            (CoroutineScopeHolder) scope.get(null, ClassKey.of(CoroutineScopeHolder.class), null),
            (AnalyticsSettings) scope.get(null, ClassKey.of(AnalyticsSettings.class), null),
            (Analytics) scope.get(null, ClassKey.of(Analytics.class), null),
            (ColorStore) scope.get(null, ClassKey.of(ColorStore.class), null),
            (NotificationDao) scope.get(null, ClassKey.of(NotificationDao.class), null),
            (EventDispatcher) scope.get(null, ClassKey.of(EventDispatcher.class), null),
            (NotificationRepository) scope.get(null, ClassKey.of(NotificationRepository.class), null),
            (Context) scope.get(null, ClassKey.of(Context.class), null),
            (BatchOptions) scope.get(null, ClassKey.of(BatchOptions.class), null)
        );
    }
}
