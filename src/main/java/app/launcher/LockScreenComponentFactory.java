package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Arity 2 matches the receiver and parameters passed to invoke.
 */
public final class LockScreenComponentFactory extends NumberedBase implements Function2 {
    public static final LockScreenComponentFactory INSTANCE = new LockScreenComponentFactory();

    public LockScreenComponentFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object inputValue) {
        Scope3 scope = (Scope3) receiver;
        ParametersHolder params = (ParametersHolder) inputValue;
        return new SettingsHolder(
            (SharedPreferences) scope.get(null, ClassKey.of(SharedPreferences.class), null),
            (CoroutineScopeHolder) scope.get(null, ClassKey.of(CoroutineScopeHolder.class), null),
            (AnalyticsSettings) scope.get(null, ClassKey.of(AnalyticsSettings.class), null),
            (Analytics) scope.get(null, ClassKey.of(Analytics.class), null),
            (ColorStore) scope.get(null, ClassKey.of(ColorStore.class), null),
            (NotificationDao) scope.get(null, ClassKey.of(NotificationDao.class), null),
            (EventDispatcher) scope.get(null, ClassKey.of(EventDispatcher.class), null),
            (DialogHost) scope.get(null, ClassKey.of(DialogHost.class), null),
            (Context) scope.get(null, ClassKey.of(Context.class), null),
            (AppModel) scope.get(null, ClassKey.of(AppModel.class), null)
        );
    }
}
