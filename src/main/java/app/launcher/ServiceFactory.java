/*
 * Shared two-argument factory that builds an InsetsSettings from a Scope3. It resolves a
 * ScreenHost, a LayoutState and an InsetsSource by class key, in that order. The second argument
 * is never read.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ServiceFactory extends Lambda implements Function2 {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public ServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope = (Scope3) obj;
        return new InsetsSettings((ScreenHost) scope.resolve(null, ClassKey.of(ScreenHost.class), null), (LayoutState) scope.resolve(null, ClassKey.of(LayoutState.class), null), (InsetsSource) scope.resolve(null, ClassKey.of(InsetsSource.class), null));
    }
}
