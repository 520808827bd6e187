/*
 * Builds a ComponentGraph from seventeen dependencies, each fetched by class key from the Scope3
 * passed as the first invoke argument, while the second argument is cast to a Koin
 * ParametersHolder. One shared INSTANCE acts as the factory, and it passes 2 to the base
 * constructor, the same as the number of invoke arguments.
 */
package app.launcher;

import dralalio.launcher.savesystem.Database;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;

public final class ComponentGraphFactory extends NumberedBase implements Function2 {
    public static final ComponentGraphFactory INSTANCE = new ComponentGraphFactory();

    public ComponentGraphFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object params, Object params2) {
        Scope3 scope = (Scope3) params;
        ParametersHolder parameters = (ParametersHolder) params2;
        // Each lookup passes null for its first and third arguments. The results go to
        // ComponentGraph in a fixed positional order, so adding or reordering a dependency means
        // changing this call and that constructor together.
        return new ComponentGraph((AppSettings) scope.resolve(null, ClassKey.of(AppSettings.class), null), (FeatureFlags) scope.resolve(null, ClassKey.of(FeatureFlags.class), null), (Clock) scope.resolve(null, ClassKey.of(Clock.class), null), (IconPackLoader) scope.resolve(null, ClassKey.of(IconPackLoader.class), null), (ActionConstants) scope.resolve(null, ClassKey.of(ActionConstants.class), null), (app.launcher.AppMapHolder) scope.resolve(null, ClassKey.of(app.launcher.AppMapHolder.class), null), (ProStore) scope.resolve(null, ClassKey.of(ProStore.class), null), (AppRepository) scope.resolve(null, ClassKey.of(AppRepository.class), null), (Database) scope.resolve(null, ClassKey.of(Database.class), null), (SearchRepository) scope.resolve(null, ClassKey.of(SearchRepository.class), null), (SearchEngines) scope.resolve(null, ClassKey.of(SearchEngines.class), null), (LocationCache) scope.resolve(null, ClassKey.of(LocationCache.class), null), (MemoryCache) scope.resolve(null, ClassKey.of(MemoryCache.class), null), (AnalyticsTracker) scope.resolve(null, ClassKey.of(AnalyticsTracker.class), null), (TimeProvider) scope.resolve(null, ClassKey.of(TimeProvider.class), null), (ConstantsHolder) scope.resolve(null, ClassKey.of(ConstantsHolder.class), null), (NetworkMonitor) scope.resolve(null, ClassKey.of(NetworkMonitor.class), null));
    }
}
