package app.launcher;

import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import app.launcher.BsfSFecmZiLKsitVLwSIDQkr;
import app.launcher.PdbPCCjV40mGex3;
import app.launcher.fCDKq1J1boKM;
import app.launcher.lPvflJ7MHAzn;
import app.launcher.puJ8OAB9LH80oegPPH5qaBWLXMa;
import app.launcher.wc4MzrN9SwLme7S;
import dralalio.launcher.shortcut.AddItemActivity;

public final class ShortcutIconLoader extends fCDKq1J1boKM implements PdbPCCjV40mGex3 {
    public final AddItemActivity this$0;
    public final PinItemInfo val$iconProvider;

    public ShortcutIconLoader(AddItemActivity addItemActivity, PinItemInfo item, lPvflJ7MHAzn continuation) {
        super(2, continuation);
        this.this$0 = addItemActivity;
        this.val$iconProvider = item;
    }

    @Override
    public final lPvflJ7MHAzn pBJSbLlrmbyyqrfr3OZoiBXeIgV(Object obj, lPvflJ7MHAzn continuation) {
        return new ShortcutIconLoader(this.this$0, this.val$iconProvider, continuation);
    }

    @Override
    public final Object v4G6nmh8UyjF(Object obj) {
        BsfSFecmZiLKsitVLwSIDQkr.FlnQ5T9aMXNhwOcQXvIHzSBDg2mp8(obj);
        // Runs off the calling frame; both lazy values on the activity are resolved only when this
        // body executes.
        Analytics analytics = (Analytics) this.this$0.appScope.getValue();
        PinItemInfo item = this.val$iconProvider;
        // The stored user serial is mapped back to a handle so the tinted icon carries that
        // profile's badge.
        UserHandle user = ((ItemHolderImpl) analytics).getUserHandle(item.getUserSerial());
        // Icon index 0 is requested; a null icon skips tinting and the loader returns null.
        Drawable icon = item.getIcon(0);
        // the icon loader is only resolved once there is an icon to tint
        return icon == null ? null : DrawableTinter.tint(((IconSizeManager) (IconLoader2) this.this$0.widgetHost.getValue()).getOrCreateSpec(), icon, user, 4);
    }

    @Override
    public final Object UdgIKvLmt9N2nI72ln9X4E2q1T3(Object obj, Object obj2) {
        return ((ShortcutIconLoader) pBJSbLlrmbyyqrfr3OZoiBXeIgV((wc4MzrN9SwLme7S) obj, (lPvflJ7MHAzn) obj2)).v4G6nmh8UyjF(puJ8OAB9LH80oegPPH5qaBWLXMa.n34rUNfD1yFOyiDeIGd8fx);
    }
}
