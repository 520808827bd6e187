package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The rename dialog's submit job (InputValidator kind 0): renames the renamer's item from its
 * original label to the entered text through DetailsRenamer.renameDetails, then closes the dialog.
 */
public final class RenameContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DetailsRenamer renamer;
    public final String newLabel;
    public final String originalLabel;
    public final SimpleDialogSheet sheet;
    public int label;

    public RenameContinuation(DetailsRenamer renamer, String newLabel, String originalLabel, SimpleDialogSheet sheet, Continuation completion) {
        super(2, completion);
        this.renamer = renamer;
        this.newLabel = newLabel;
        this.originalLabel = originalLabel;
        this.sheet = sheet;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new RenameContinuation(this.renamer, this.newLabel, this.originalLabel, this.sheet, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RenameContinuation) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(result);
                this.label = 1;
                if (DetailsRenamer.renameDetails(this.renamer, this.newLabel, this.originalLabel, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultHelper.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.sheet.dismiss();
        return Unit.INSTANCE;
    }
}
