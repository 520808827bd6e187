package app.launcher;

import launcher.PackageInfoBase;

/**
 * Throws ClassCastException if the argument is not a PackageInfoBase.
 */
public final class LabelGetter extends NumberedBase implements Function1 {
    public static final LabelGetter INSTANCE = new LabelGetter();

    @Override
    public final Object invoke(Object obj) {
        return ((PackageInfoBase) obj).getLabel();
    }

    public LabelGetter() {
        super(1);
    }
}
