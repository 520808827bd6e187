/*
 * Builds an IconCache as a factory function called with a scope and a Koin parameters holder. It
 * resolves ten dependencies from the scope one after another by class key, then passes them to the
 * IconCache constructor. The parameters holder is cast but never read. A single shared instance
 * sits in the static field, so callers can register the same function object.
 */
package app.launcher;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import org.koin.core.parameter.ParametersHolder;

public final class AppDependenciesProvider extends NumberedBase implements Function2 {
    public static final AppDependenciesProvider instance = new AppDependenciesProvider();

    public AppDependenciesProvider() {
        // Arity 2 is passed to the base, matching the two-argument invoke below.
        super(2);
    }

    @Override
    public final Object invoke(Object objectType, Object objectType2) {
        Scope3 scope = (Scope3) objectType;
        // The cast throws ClassCastException if the second argument is not a ParametersHolder,
        // even though its contents are unused.
        ParametersHolder parametersHolder = (ParametersHolder) objectType2;
        KClass classKey = ClassKey.get(CoroutineScopeHolder.class);
        // Each lookup passes null as the first and third arguments and casts the result, so the
        // cast throws if the scope returns an object of another type.
        CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) scope.resolve(null, classKey, null);
        KClass classKey2 = ClassKey.get(SharedPreferences.class);
        SharedPreferences sharedPreferences = (SharedPreferences) scope.resolve(null, classKey2, null);
        KClass classKey3 = ClassKey.get(Database.class);
        Database database = (Database) scope.resolve(null, classKey3, null);
        KClass classKey4 = ClassKey.get(IconPackLoader.class);
        IconPackLoader iconPackLoader = (IconPackLoader) scope.resolve(null, classKey4, null);
        KClass classKey5 = ClassKey.get(SortKey.class);
        SortKey sortKey = (SortKey) scope.resolve(null, classKey5, null);
        KClass classKey6 = ClassKey.get(Analytics.class);
        Analytics analytics = (Analytics) scope.resolve(null, classKey6, null);
        KClass classKey7 = ClassKey.get(AppMapHolder.class);
        AppMapHolder appMapHolder = (AppMapHolder) scope.resolve(null, classKey7, null);
        KClass classKey8 = ClassKey.get(IconStore.class);
        IconStore iconStore = (IconStore) scope.resolve(null, classKey8, null);
        KClass classKey9 = ClassKey.get(ThemeSettings2.class);
        ThemeSettings2 themeSettings2 = (ThemeSettings2) scope.resolve(null, classKey9, null);
        KClass classKey10 = ClassKey.get(PackageManager.class);
        PackageManager packageManager = (PackageManager) scope.resolve(null, classKey10, null);
        // Every dependency is resolved before construction, so a failing lookup stops creation,
        // and the arguments follow the constructor's parameter order.
        return new IconCache(coroutineScopeHolder, sharedPreferences, database, iconPackLoader, sortKey,
                analytics, appMapHolder, iconStore, themeSettings2, packageManager);
    }
}
