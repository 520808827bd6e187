package app.launcher;

/**
 * Throws ClassCastException if the argument is not a LauncherItem.
 */
public final class LabelGetter extends NumberedBase implements Function1 {
    public static final LabelGetter INSTANCE = new LabelGetter();

    @Override
    public final Object invoke(Object obj) {
        return ((LauncherItem) obj).label;
    }

    public LabelGetter() {
        super(1);
    }
}
