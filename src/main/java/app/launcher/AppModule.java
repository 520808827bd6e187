/*
 * A two-argument factory function that builds a new IconPackManager2 on each invoke. It resolves
 * twelve dependencies from the given scope by class key, each with no qualifier and no parameters,
 * and passes them in constructor order. INSTANCE serves as a shared instance, since the class
 * holds no state.
 */
package app.launcher;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;

public final class AppModule extends NumberedBase implements Function2 {
    public static final AppModule INSTANCE = new AppModule();

    public AppModule() {
        // Arity 2 matches invoke's scope and parameters arguments.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope3 = (Scope3) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // The lookups follow the constructor's parameter order, so any change to that constructor
        // must be made here in the same order.
        return new IconPackManager2((AnalyticsTracker) scope3.get(null, ClassKey.get(AnalyticsTracker.class), null), (ChangeListener) scope3.get(null, ClassKey.get(ChangeListener.class), null), (IconShapeSettings) scope3.get(null, ClassKey.get(IconShapeSettings.class), null), (IconCache) scope3.get(null, ClassKey.get(IconCache.class), null), (SharedPreferences) scope3.get(null, ClassKey.get(SharedPreferences.class), null), (SettingsStore3) scope3.get(null, ClassKey.get(SettingsStore3.class), null), (ProBadgeTracker) scope3.get(null, ClassKey.get(ProBadgeTracker.class), null), (PackListener) scope3.get(null, ClassKey.get(PackListener.class), null), (SettingsHolder) scope3.get(null, ClassKey.get(SettingsHolder.class), null), (CoroutineScope) scope3.get(null, ClassKey.get(CoroutineScope.class), null), (DiModuleF) scope3.get(null, ClassKey.get(DiModuleF.class), null), (AnalyticsSettings) scope3.get(null, ClassKey.get(AnalyticsSettings.class), null));
    }
}
