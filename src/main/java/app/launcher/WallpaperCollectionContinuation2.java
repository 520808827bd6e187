package app.launcher;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame for the suspending WallpaperCollectionActivity.loadWallpapers; the activity
 * reference is held so resuming can call back into the same function with this frame.
 */
public final class WallpaperCollectionContinuation2 extends ContinuationImpl {

    public WallpaperCollectionActivity collectionActivity;
    public final WallpaperCollectionActivity hostActivity;
    public int label;
    public Object result;

    public WallpaperCollectionContinuation2(final WallpaperCollectionActivity activity, Continuation continuation) {
        super(continuation);
        this.hostActivity = activity;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // the sign bit marks this call as a resume of the suspended function
        this.label |= 0x80000000;
        return this.hostActivity.loadWallpapers(this);
    }
}
