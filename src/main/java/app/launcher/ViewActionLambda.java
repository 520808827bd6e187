/*
 * Suspend lambda of three arguments whose label picks the action run on a
 * BluetoothPermissionSection. Label 0 only calls updateAccessStatus(true). Any other label first
 * refreshes the controller's SelectionState with its own items and then makes the same call.
 * invoke ignores the dialog and the view, builds a new instance bound to the given continuation,
 * runs invokeSuspend directly and returns Unit.
 */
package app.launcher;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Bridged code to a suspending function with View parameters.
 *
 * @see android.view.View
 * @see BluetoothPermissionSection
 */
public final class ViewActionLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final BluetoothPermissionSection controller;
    public final int label;

    public ViewActionLambda(BluetoothPermissionSection controller, Continuation continuation, int label) {
        super(3, continuation);

        this.label = label;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object dialog, Object view, Object continuation) {
        // Both branches make the same call, and the label is read again inside invokeWithView.
        switch (label) {
            case 0: {
                return invokeWithView((SimpleDialogSheet) dialog, (View) view, (Continuation) continuation);
            }
            default: {
                return invokeWithView((SimpleDialogSheet) dialog, (View) view, (Continuation) continuation);
            }
        }
    }

    public final Object invokeWithView(SimpleDialogSheet dialog, View view, Continuation continuation) {
        // Any nonzero label is folded to 1, so a label of 5 runs the refresh branch.
        ViewActionLambda handler = new ViewActionLambda(this.controller, continuation, label == 0 ? 0 : 1);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        switch (label) {
            case 0: {
                ResultHelper.throwOnFailure(obj);
                controller.updateAccessStatus(true);

                unit = Unit.INSTANCE;
                break;
            }
            default: {
                ResultHelper.throwOnFailure(obj);
                SelectionState state = controller.state;
                // The state is handed its own items list, so the current selection is applied
                // again before updateAccessStatus runs.
                state.refresh(state.items);

                controller.updateAccessStatus(true);

                unit = Unit.INSTANCE;
                break;
            }
        }

        return unit;
    }
}
