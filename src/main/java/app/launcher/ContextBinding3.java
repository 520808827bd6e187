package app.launcher;

import android.content.Context;

public final class ContextBinding3 extends NumberedBase implements Function2 {
    public static final ContextBinding3 instance = new ContextBinding3();

    public ContextBinding3() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope3 = (Scope3) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        return new AppDependencies((Context) scope3.get(null, ClassKey.of(Context.class), null), (SharedService) scope3.get(null, ClassKey.of(SharedService.class), null), (SharedStore) scope3.get(null, ClassKey.of(SharedStore.class), null));
    }
}
