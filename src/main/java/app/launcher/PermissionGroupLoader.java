/*
 * Coroutine body that looks up the permission group for the given name through the checker's
 * PackageManager. It returns an IconLabel with the group's icon and label. A name the package
 * manager does not know gives an IconLabel with no icon and the placeholder label. invoke makes a
 * fresh copy bound to the given continuation and runs its body at once with Unit.
 */
package app.launcher;

import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PermissionGroupLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $permissionName;
    public final PermissionChecker this$0;

    public PermissionGroupLoader(PermissionChecker permissionChecker, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = permissionChecker;
        this.$permissionName = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PermissionGroupLoader(this.this$0, this.$permissionName, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PermissionChecker permissionChecker = this.this$0;
        // Rethrows when the value passed in is a failure result, before any lookup is made.
        ResultHelper.throwOnFailure(obj);
        PackageItemInfo permissionGroupInfo;
        try {
            permissionGroupInfo = permissionChecker.packageManager.getPermissionGroupInfo(this.$permissionName, 128);
        } catch (PackageManager.NameNotFoundException unused) {
            return new IconLabel(null, "???");
        }
        // Icon and label are both loaded through the same PackageManager that found the group
        // info.
        return new IconLabel(permissionGroupInfo.loadIcon(permissionChecker.packageManager), permissionGroupInfo.loadLabel(permissionChecker.packageManager));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so invoke returns the finished IconLabel directly instead of a
        // suspension marker.
        return ((PermissionGroupLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
