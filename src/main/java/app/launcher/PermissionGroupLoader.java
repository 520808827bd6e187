package app.launcher;

import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;

import app.launcher.BsfSFecmZiLKsitVLwSIDQkr;
import app.launcher.PdbPCCjV40mGex3;
import app.launcher.fCDKq1J1boKM;
import app.launcher.lPvflJ7MHAzn;
import app.launcher.puJ8OAB9LH80oegPPH5qaBWLXMa;
import app.launcher.wc4MzrN9SwLme7S;

/**
 * Coroutine body that resolves a permission group name into its icon and label through the
 * checker's package manager.
 */
public final class PermissionGroupLoader extends fCDKq1J1boKM implements PdbPCCjV40mGex3 {
    public final String $permissionName;
    public final PermissionChecker this$0;

    public PermissionGroupLoader(PermissionChecker permissionChecker, String str, lPvflJ7MHAzn continuation) {
        super(2, continuation);
        this.this$0 = permissionChecker;
        this.$permissionName = str;
    }

    @Override
    public final lPvflJ7MHAzn pBJSbLlrmbyyqrfr3OZoiBXeIgV(Object obj, lPvflJ7MHAzn continuation) {
        // Each invocation gets a fresh instance bound to the new continuation, so state is never
        // shared between runs.
        return new PermissionGroupLoader(this.this$0, this.$permissionName, continuation);
    }

    @Override
    public final Object v4G6nmh8UyjF(Object obj) {
        PermissionChecker permissionChecker = this.this$0;
        BsfSFecmZiLKsitVLwSIDQkr.FlnQ5T9aMXNhwOcQXvIHzSBDg2mp8(obj);
        PackageItemInfo permissionGroupInfo;
        try {
            // Flag 128 asks for the group's meta-data; on a missing group the loader never throws,
            // the placeholder "???" label with no icon is shown.
            permissionGroupInfo = permissionChecker.packageManager.getPermissionGroupInfo(this.$permissionName, 128);
        } catch (PackageManager.NameNotFoundException unused) {
            return new IconLabel(null, "???");
        }
        return new IconLabel(permissionGroupInfo.loadIcon(permissionChecker.packageManager), permissionGroupInfo.loadLabel(permissionChecker.packageManager));
    }

    @Override
    public final Object UdgIKvLmt9N2nI72ln9X4E2q1T3(Object obj, Object obj2) {
        return ((PermissionGroupLoader) pBJSbLlrmbyyqrfr3OZoiBXeIgV((wc4MzrN9SwLme7S) obj, (lPvflJ7MHAzn) obj2)).v4G6nmh8UyjF(puJ8OAB9LH80oegPPH5qaBWLXMa.n34rUNfD1yFOyiDeIGd8fx);
    }
}
