/*
 * Builds a SaveSystem from three dependencies that are looked up in the given Scope3 by class key:
 * a CoroutineScope, a Database and SharedPreferences. Both arguments and each looked-up value are
 * cast without checks, so a wrong type throws ClassCastException.
 */
package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.parameter.ParametersHolder;

public final class SaveSystemFactory extends NumberedBase implements Function2 {
    public static final SaveSystemFactory INSTANCE = new SaveSystemFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope3 = (Scope3) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // The lookups run in argument order: scope, then database, then preferences.
        return new SaveSystem(
                (CoroutineScope)scope3.get(null, ClassKey.get(CoroutineScope.class), null),
                (Database) scope3.get(null, ClassKey.get(Database.class), null),
                (SharedPreferences) scope3.get(null, ClassKey.get(SharedPreferences.class), null));
    }

    public SaveSystemFactory() {
        super(2);
    }
}
