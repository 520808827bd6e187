package app.launcher;

import kotlin.jvm.functions.Function0;

/** A lazy inject: resolves {@code type} from the holder's Koin root scope when first asked for. */
public final class KoinLazy implements Function0 {
    private final KoinHolder holder;
    private final Class type;

    public KoinLazy(KoinHolder holder, Class type) {
        this.holder = holder;
        this.type = type;
    }

    @Override
    public Object invoke() {
        return holder.getKoin().scopeRegistry.rootScope.get(null, ClassKey.of(type), null);
    }
}
