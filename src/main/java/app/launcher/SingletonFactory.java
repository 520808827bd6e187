package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * Factory lambda that creates a {@link StateHolder} from the
 * {@link SessionConfig} resolved in the given scope.
 */
public final class SingletonFactory extends NumberedBase implements Function2 {
    /**
     * Shared instance of this factory.
     */
    public static final SingletonFactory INSTANCE = new SingletonFactory();

    public SingletonFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object $this$single, Object it) {
        Scope3 scope = (Scope3) $this$single;
        // Resolves SessionConfig from the scope with no qualifier and no parameters.
        return new StateHolder((SessionConfig) scope.get(null, ClassKey.of(SessionConfig.class), null));
    }
}
