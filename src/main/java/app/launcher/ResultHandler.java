package app.launcher;

/**
 * Calls notifyChanged on a WallpaperListener argument and returns the unit result.
 */
public final class ResultHandler extends AbstractFunction implements Function1 {

    public static final ResultHandler INSTANCE = new ResultHandler();

    public ResultHandler() {
        super(1);
    }

    @Override
    public final Object transform(Object it) {
        ((WallpaperListener) it).notifyChanged();
        return UnitResult.UNIT;
    }
}
