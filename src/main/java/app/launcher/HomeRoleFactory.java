/*
 * A singleton two-argument factory, called with a scope and a parameters holder. Each call
 * resolves SessionConfig and Analytics from the scope and then returns a new FilterModel.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

public final class HomeRoleFactory extends NumberedBase implements Function2 {
    public static final HomeRoleFactory INSTANCE = new HomeRoleFactory();

    public HomeRoleFactory() {
        // The 2 matches the two parameters that invoke takes.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object inputValue) {
        Scope3 scope = (Scope3) receiver;
        ParametersHolder params = (ParametersHolder) inputValue;
        // Lookup is by class key alone, with no qualifier and no parameters.
        SessionConfig config = (SessionConfig) scope.get(
            null, ClassKey.of(SessionConfig.class), null);
        Analytics analytics = (Analytics) scope.get(
            null, ClassKey.of(Analytics.class), null);
        return new FilterModel();
    }
}
