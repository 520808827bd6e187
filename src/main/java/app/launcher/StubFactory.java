package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;

public final class StubFactory extends Lambda implements Function2 {
    public static final StubFactory INSTANCE = new StubFactory();

    public StubFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object m1) {
        Scope3 scope3 = (Scope3) receiver;
        ParametersHolder parametersHolder = (ParametersHolder) m1;
        // Both arguments are cast but unused; each call builds a new ActivityNavigator.
        return new ActivityNavigator();
    }

    /** An empty image (one transparent pixel): the bitmap DefaultIconDrawable starts from instead of a real icon. */
    public static android.graphics.Bitmap emptyStub() {
        return android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888);
    }
}
