/*
 * Runs showAccessibilityBrokenDialog for the held AccessibilityContext as a one-step coroutine
 * that ends with Unit. invoke has create build a fresh copy bound to the same owner and starts it
 * through invokeSuspend. label records whether the dialog call has been made, so a resume after it
 * suspends only finishes.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * The lock action's job when the accessibility service is enabled but fails (AccessibilityContext launches it): runs showAccessibilityBrokenDialog for the owner.
 */
public final class AccessibilityBrokenDialog extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccessibilityContext owner;
    public int label;

    public AccessibilityBrokenDialog(AccessibilityContext owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccessibilityBrokenDialog(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccessibilityBrokenDialog) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // Advanced before the call: if showAccessibilityBrokenDialog suspends, the resume
                // enters case 1, which rethrows a failed result and otherwise returns Unit without
                // calling it again.
                this.label = 1;
                if (AccessibilityBrokenDialogKt.showAccessibilityBrokenDialog(this.owner, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
