package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * The "refreshcolors" command: recomputes the wallpaper colours and the dark background (LookState.refreshColors, as
 * WallpaperColorsListener does on a wallpaper change).
 */
public final class RefreshColorsTask extends DebugCommandTask {
    public RefreshColorsTask(SecretCommandHandler handler, Continuation completion) {
        super(handler, completion);
    }

    @Override
    protected DebugCommandTask copy(Continuation completion) {
        return new RefreshColorsTask(this.handler, completion);
    }

    @Override
    protected Object runStep() {
        ((launcher.LookState) this.handler.activity.getContextWrapperFactory()).refreshColors(true, false, null);
        return kotlin.Unit.INSTANCE;
    }
}
