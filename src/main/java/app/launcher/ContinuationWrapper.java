/*
 * Suspend lambda that resolves the item held by an AppOptionsMenu's customWidgetState through the
 * menu's appMap, read as a WidgetStateStore. invoke builds a new instance through create, bound to
 * the given completion, and runs invokeSuspend on it with Unit. The only state is the captured
 * scope.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import launcher.PackageInfoBase;
import launcher.WidgetStateStore;

public final class ContinuationWrapper extends SuspendLambda implements Function2<Object, Object, Object> {
	public final AppOptionsMenu scope;
	
	@Override
	public final Object invoke(Object receiver, Object completion) {
		// The receiver is passed to create, which does not keep it; each call runs on a new
		// instance.
		return ((ContinuationWrapper) this.create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		// If the resumed result carries a failure, it is thrown before either field of scope is
		// read.
		ResultHelper.throwOnFailure(result);
		WidgetStateStore model = (WidgetStateStore) this.scope.appMap;
		PackageInfoBase item = this.scope.customWidgetState.getItem();
		return model.resolveItem(item);
	}
	
	@Override
	public final Continuation create(Object value, Continuation completion) {
		// value is dropped; only scope and the new completion carry into the copy.
		ContinuationWrapper wrapper = new ContinuationWrapper(this.scope, completion);
		return wrapper;
	}
	
	public ContinuationWrapper(AppOptionsMenu scope, Continuation completion) {
		super(2, completion);
		this.scope = scope;
	}
}
