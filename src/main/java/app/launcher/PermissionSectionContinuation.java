/*
 * Continuation for a suspended shouldShowPrompt call on a BluetoothPermissionSection. The owner
 * and flag fields keep values across the suspension. invokeSuspend stores the result and calls
 * shouldShowPrompt again with false and this same continuation.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PermissionSectionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BluetoothPermissionSection section;
    public BluetoothPermissionSection owner;
    public boolean flag;

    public PermissionSectionContinuation(final BluetoothPermissionSection section, final Continuation continuation) {
        super(continuation);
        this.section = section;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks the call below as a resumption, so shouldShowPrompt continues its
        // state machine.
        label |= Integer.MIN_VALUE;
        return section.shouldShowPrompt(false, this);
    }
}
