/*
 * A shared stateless factory that, given a Scope3, builds a ContextBinding from the Context and
 * AppRepository resolved in that scope by class key, without reading the parameters holder.
 */
package app.launcher;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;

public final class ContextBindingFactory extends NumberedBase implements Function2 {
    public static final ContextBindingFactory instance = new ContextBindingFactory();

    public ContextBindingFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope3 = (Scope3) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return new ContextBinding((Context) scope3.get(null, ClassKey.of(Context.class), null), (AppRepository) scope3.get(null, ClassKey.of(AppRepository.class), null));
    }
}
