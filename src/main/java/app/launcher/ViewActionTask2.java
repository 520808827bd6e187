/*
 * Callback that takes a View and launches a coroutine in the scope that CodeBase.forTarget returns
 * for the target activity. actionId picks the coroutine body: 0 to 3 pick ActionTask1,
 * ActionTask2, ActionTask3 and WaitCoroutine, and any other id picks ActionTask4. Each body gets
 * the purchase manager host, and only ActionTask1 also gets the target. actionId is set in the
 * constructor, so one instance always launches the same body.
 */
package app.launcher;

import android.view.View;

public final class ViewActionTask2 extends app.launcher.NumberedBase implements app.launcher.Function1 {
	public final int actionId;
	public final app.launcher.BaseActivity2 target;
	public final app.launcher.ProPurchaseManager host;
	
	@Override
	public final Object invoke(Object o) {
		View view = (View) o;
		// Every branch makes the same call, so any actionId ends in runOnView and returns Unit.
		switch (this.actionId) {
			case 0:
				this.runOnView(view);
				return kotlin.Unit.INSTANCE;
			case 1:
				this.runOnView(view);
				return kotlin.Unit.INSTANCE;
			case 2:
				this.runOnView(view);
				return kotlin.Unit.INSTANCE;
			case 3:
				this.runOnView(view);
				return kotlin.Unit.INSTANCE;
			default:
				this.runOnView(view);
				return kotlin.Unit.INSTANCE;
			}
		}
	
	public final void runOnView(View it) {
		switch(this.actionId) {
			case 0:
				try {
					// Only this branch catches ActionException, and it passes it to the host's
					// subscriptionSettings handler with null as the second argument.
					CoroutineUtils.launch(CodeBase.forTarget(this.target), null, new ActionTask1(this.host, this.target, null), 3);
				} catch (app.launcher.ActionException e) {
					this.host.subscriptionSettings.handle(e, null);
				}
				break;
			case 1:
				CoroutineUtils.launch(CodeBase.forTarget(this.target), null, new ActionTask2(this.host, null), 3);
				break;
			case 2:
				CoroutineUtils.launch(CodeBase.forTarget(this.target), null, new ActionTask3(this.host, null), 3);
				break;
			case 3:
				CoroutineUtils.launch(CodeBase.forTarget(this.target), null, new WaitCoroutine(this.host, null), 3);
				break;
			// Any id outside 0 to 3, negative ids included, launches ActionTask4.
			default:
				CoroutineUtils.launch(CodeBase.forTarget(this.target), null, new ActionTask4(this.host, null), 3);
			}
		}
	
	public ViewActionTask2(BaseActivity2 target, ProPurchaseManager host, int actionId) {
		super(1);
		this.actionId = actionId;
		this.target = target;
		this.host = host;
	}
}
