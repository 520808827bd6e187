/*
 * Coroutine step that forwards a tap at a fixed point to the wallpaper with the standard
 * "android.wallpaper.tap" command. create copies the host and point into a fresh instance bound to
 * the given activity, and invoke runs that instance at once with Unit. invokeSuspend reads the
 * window token from the activity's decor view. Only when a token exists does it get the
 * WallpaperManager from the host's dependencies and send the point's x and y.
 */
package app.launcher;

import android.app.WallpaperManager;
import android.graphics.Point;
import android.os.IBinder;
import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import launcher.LookState;

public final class WallpaperTapAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object activity;
    public final WallpaperHost host;
    public final Point tapPoint;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WallpaperTapAction action = (WallpaperTapAction) create((BaseActivity2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultHelper.throwOnFailure(obj);
        View decorView = ((BaseActivity2) this.activity).getWindow().peekDecorView();
        // peekDecorView returns null when the window has no decor view yet, and a detached view
        // has no token; in either case nothing is sent.
        IBinder windowToken = decorView != null ? decorView.getWindowToken() : null;
        if (windowToken != null) {
            WallpaperManager wallpaperManager = ((LookState) (DiModuleF) this.host.deps).getWallpaperManager();
            wallpaperManager.sendWallpaperCommand(windowToken, "android.wallpaper.tap", this.tapPoint.x, this.tapPoint.y, 0, null);
        }
        return Unit.INSTANCE;
    }

    public WallpaperTapAction(WallpaperHost host, Point point, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.tapPoint = point;
    }

    @Override
    public final Continuation create(Object activity, Continuation continuation) {
        WallpaperTapAction action = new WallpaperTapAction(this.host, this.tapPoint, continuation);
        action.activity = activity;
        return action;
    }
}
