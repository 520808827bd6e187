package app.launcher;

import android.content.Context;

/**
 * A stateless two-argument factory that builds a ContextHolder from the Context resolved in the
 * given scope.
 */
public final class ContextProvider2 extends NumberedBase implements TwoArgFunction {
    public static final ContextProvider2 INSTANCE = new ContextProvider2();

    public ContextProvider2() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope3 = (Scope3) obj;
        DefinitionParams parametersHolder = (DefinitionParams) obj2;
        // The parameters argument is not used. Only the scope's Context binding is needed.
        return new ContextHolder((Context) scope3.resolve(null, ClassKey.of(Context.class), null));
    }
}
