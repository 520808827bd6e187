/*
 * A shared Koin definition function that builds a WeatherRequester from the Context and
 * SharedPreferences resolved in the given scope.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesFactory extends NumberedBase implements Function2 {
    public static final PreferencesFactory INSTANCE = new PreferencesFactory();

    public PreferencesFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope = (Scope3) obj;
        ParametersHolder parameters = (ParametersHolder) obj2;
        // Both dependencies are looked up by class key with no qualifier, and the passed
        // parameters are not read.
        return new WeatherRequester((Context) scope.resolve(null, ClassKey.keyOf(Context.class), null), (SharedPreferences) scope.resolve(null, ClassKey.keyOf(SharedPreferences.class), null));
    }
}
