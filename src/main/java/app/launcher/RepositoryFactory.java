/*
 * Stateless two-argument factory that resolves DatabaseDependencies from the given Scope3 and
 * returns a new LauncherConfig built on it for each call.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;

public final class RepositoryFactory extends NumberedBase implements Function2 {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope3 = (Scope3) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        return new LauncherConfig((DatabaseDependencies) scope3.resolve(null, ClassKey.of(DatabaseDependencies.class), null));
    }
}
