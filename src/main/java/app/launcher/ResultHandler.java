package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Calls onWallpaperChanged on a WallpaperListener argument and returns the unit result.
 */
public final class ResultHandler extends Lambda implements Function1 {

    public static final ResultHandler INSTANCE = new ResultHandler();

    public ResultHandler() {
        super(1);
    }

    @Override
    public final Object transform(Object it) {
        ((WallpaperListener) it).onWallpaperChanged();
        return Unit.INSTANCE;
    }
}
