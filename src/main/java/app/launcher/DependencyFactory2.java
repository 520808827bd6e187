/*
 * Builds a ServiceBundle2 by looking up five dependencies in the given scope: a coroutine scope,
 * the app map holder, the database, shared preferences and the icon model. Each is looked up by
 * its class key alone, with no qualifier and no parameters.
 */
package app.launcher;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.parameter.ParametersHolder;

import dralalio.launcher.savesystem.Database;

public final class DependencyFactory2 extends NumberedBase implements Function2 {
    /**
     * A single shared instance that keeps no per-call state.
     */
    public static final DependencyFactory2 INSTANCE = new DependencyFactory2();

    public DependencyFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 dependencies = (Scope3) obj;
        ParametersHolder params = (ParametersHolder) obj2;
        // The lookups run in the same order as the constructor's arguments, so the argument order
        // here must match ServiceBundle2's constructor.
        return new ServiceBundle2((CoroutineScope) dependencies.get(null, ClassKey.keyOf(CoroutineScope.class), null), (AppMapHolder) dependencies.get(null, ClassKey.keyOf(AppMapHolder.class), null), (Database) dependencies.get(null, ClassKey.keyOf(Database.class), null), (SharedPreferences) dependencies.get(null, ClassKey.keyOf(SharedPreferences.class), null), (IconModel) dependencies.get(null, ClassKey.keyOf(IconModel.class), null));
    }
}
