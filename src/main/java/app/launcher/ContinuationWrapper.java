package app.launcher;

import launcher.PackageInfoBase;

public final class ContinuationWrapper extends SuspendLambda implements Function2 {
	public final LoadRequest scope;
	
	/**
	 * Builds a fresh wrapper per call, then runs it immediately with a unit result.
	 */
	@Override
	public final Object invoke(Object receiver, Object completion) {
		return ((ContinuationWrapper) this.create(receiver, (Continuation) completion)).invokeSuspend(UnitResult.INSTANCE);
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows a failure passed in on resume before touching the scope.
		ResultHelper.throwOnFailure(result);
		// Reads the item only now, so it reflects the source at run time.
		LauncherModel model = (LauncherModel) this.scope.appMap;
		PackageInfoBase item = this.scope.itemSource.getItem();
		return model.resolveItem(item);
	}
	
	@Override
	public final Continuation create(Object value, Continuation completion) {
		ContinuationWrapper wrapper = new ContinuationWrapper(this.scope, completion);
		return wrapper;
	}
	
	public ContinuationWrapper(LoadRequest scope, Continuation completion) {
		super(2, completion);
		this.scope = scope;
	}
}
