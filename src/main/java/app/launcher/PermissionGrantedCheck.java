package app.launcher;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionGrantedCheck extends SuspendLambda implements Function2 {

	public final Context context;

	public PermissionGrantedCheck(Context context, Continuation completion) {
		super(2, completion);
		this.context = context;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// Builds a fresh copy bound to the new continuation before running, so this instance is
		// never resumed twice.
		return ((PermissionGrantedCheck) create((CoroutineScope2) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		ResultHelper.throwOnFailure(result);
		// Returns true only when the permission is granted; denial or any other code yields false.
		return PermissionManager.INSTANCE.checkPermission(context, PermissionNames.permission) == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new PermissionGrantedCheck(context, completion);
	}
}
