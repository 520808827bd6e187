/*
 * Builds AppDependencies for the dependency scope. It resolves the Context, the AppDatabase and
 * the PreferenceStore from the scope passed as the first argument, and it reads nothing from the
 * parameters holder.
 */
package app.launcher;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;

public final class ContextBinding3 extends NumberedBase implements Function2 {
    /**
     * One shared stateless instance is enough because every call takes all its inputs from its
     * arguments.
     */
    public static final ContextBinding3 instance = new ContextBinding3();

    public ContextBinding3() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope3 = (Scope3) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        return new AppDependencies((Context) scope3.get(null, ClassKey.of(Context.class), null), (AppDatabase) scope3.get(null, ClassKey.of(AppDatabase.class), null), (PreferenceStore) scope3.get(null, ClassKey.of(PreferenceStore.class), null));
    }
}
