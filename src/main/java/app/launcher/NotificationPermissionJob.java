/*
 * Runs as a two-step coroutine: at label 0 it starts the permission request. If that request
 * suspends, the job returns the suspension marker and is resumed later at label 1. Either way it
 * then falls through to show the follow-up dialog once and completes with Unit.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * OnboardingViewLambda kind 14's launch block: asks for POST_NOTIFICATIONS through the page's permission checker, then
 * shows the page's follow-up dialog (the dialog kind 14 shows directly when no prompt is needed).
 */
public final class NotificationPermissionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationAccessPage page;
    public final DialogSheetBase dialog;
    /**
     * Resume point: 0 before the first run, 1 once the permission request has started; any other
     * value is rejected in invokeSuspend.
     */
    public int label;

    public NotificationPermissionJob(NotificationAccessPage page, DialogSheetBase dialog, Continuation continuation) {
        super(2, continuation);
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh job that copies page and dialog; the scope argument is not
        // used.
        return new NotificationPermissionJob(this.page, this.dialog, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotificationPermissionJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // Set before the call, so that a resumption after suspension enters case 1 instead
                // of asking again.
                this.label = 1;
                if (this.page.permissionChecker.requestGroupPermission("android.permission.POST_NOTIFICATIONS", this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultHelper.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        DialogController.showDialog(this.page.dialogHost, new DialogActionLambda(17, this.page));
        return Unit.INSTANCE;
    }
}
