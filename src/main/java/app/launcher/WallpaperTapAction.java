package app.launcher;

import android.app.WallpaperManager;
import android.graphics.Point;
import android.os.IBinder;
import android.view.View;

public final class WallpaperTapAction extends SuspendLambda implements Function2 {

    public Object activity;
    public final WallpaperHost host;
    public final Point tapPoint;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WallpaperTapAction action = (WallpaperTapAction) create((BaseActivity2) obj, (Continuation) obj2);
        UnitResult unit = UnitResult.INSTANCE;
        action.perform(unit);
        return unit;
    }

    @Override
    public final Object perform(Object obj) {
        ResultHelper.throwOnFailure(obj);
        // The decor view is peeked, not created, so a window without one yet is left alone.
        View decorView = ((BaseActivity2) this.activity).getWindow().peekDecorView();
        IBinder windowToken = decorView != null ? decorView.getWindowToken() : null;
        // Without a window token no tap command can be sent, so the tap is dropped.
        if (windowToken != null) {
            WallpaperManager wallpaperManager = ((LookState) (DiModuleF) this.host.deps).wallpaperManager;
            // Sends the standard wallpaper tap command at the tap point, letting a live wallpaper
            // react to taps on empty space.
            wallpaperManager.sendWallpaperCommand(windowToken, "android.wallpaper.tap", this.tapPoint.x, this.tapPoint.y, 0, null);
        }
        return UnitResult.INSTANCE;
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
