/*
 * Singleton factory function that builds a PreferenceStoreImpl by resolving its four dependencies
 * from the scope passed as the first argument.
 */
package app.launcher;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

public final class StoreFactory extends NumberedBase implements Function2 {
    public static final StoreFactory INSTANCE = new StoreFactory();

    public StoreFactory() {
        // The 2 passed to the superclass matches the two arguments that invoke takes.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope3 scope3 = (Scope3) scope;
        ParametersHolder holder = (ParametersHolder) parameters;
        // Each dependency is fetched by its class key, with null for the other lookup arguments,
        // in the order of the constructor's parameters.
        return new PreferenceStoreImpl((SettingsStore3) scope3.get(null, ClassKey.of(SettingsStore3.class), null),
                (SharedPreferences) scope3.get(null, ClassKey.of(SharedPreferences.class), null),
                (EventDispatcher) scope3.get(null, ClassKey.of(EventDispatcher.class), null),
                (PreferenceStoreHolder) scope3.get(null, ClassKey.of(PreferenceStoreHolder.class), null));
    }
}
