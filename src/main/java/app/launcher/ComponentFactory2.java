/*
 * Builds an AppComponents instance as a two-argument factory function: the first argument is cast
 * to Scope3, nine dependencies are fetched from it by class key, and the ParametersHolder second
 * argument is cast but never read. One shared INSTANCE serves all callers, since the lambda keeps
 * no state.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;

public final class ComponentFactory2 extends Lambda implements Function2 {
    public static final ComponentFactory2 INSTANCE = new ComponentFactory2();

    public ComponentFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope = (Scope3) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        // Only the class key differs between these lookups; the other two arguments are null in
        // every call.
        return new AppComponents((ColorStore) scope.resolve(null, ClassKey.keyOf(ColorStore.class), null), (CoroutineScope) scope.resolve(null, ClassKey.keyOf(CoroutineScope.class), null), (ProBadgeTracker) scope.resolve(null, ClassKey.keyOf(ProBadgeTracker.class), null), (AppRepository) scope.resolve(null, ClassKey.keyOf(AppRepository.class), null), (ConstantsHolder) scope.resolve(null, ClassKey.keyOf(ConstantsHolder.class), null), (WeatherSettings) scope.resolve(null, ClassKey.keyOf(WeatherSettings.class), null), (ErrorHandler) scope.resolve(null, ClassKey.keyOf(ErrorHandler.class), null), (ThemeProvider) scope.resolve(null, ClassKey.keyOf(ThemeProvider.class), null), (KeyHandler) scope.resolve(null, ClassKey.keyOf(KeyHandler.class), null));
    }
}
