/*
 * Suspend lambda that reports whether the context holds PermissionNames.permission by comparing
 * PermissionManager's result with PERMISSION_GRANTED. invoke builds a copy through create and runs
 * its body. The body never suspends, so a Boolean is returned directly.
 */
package app.launcher;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PermissionGrantedCheck extends SuspendLambda implements Function2<Object, Object, Object> {

	public final Context context;

	public PermissionGrantedCheck(Context context, Continuation completion) {
		super(2, completion);
		this.context = context;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		return ((PermissionGrantedCheck) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		ResultHelper.throwOnFailure(result);
		return PermissionManager.INSTANCE.checkPermission(context, PermissionNames.permission) == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new PermissionGrantedCheck(context, completion);
	}
}
