package app.launcher;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.SpecialEffectsController.Operation;

/**
 * A fragment operation's special effect (ViewTransitionEndListener's callback): completing it tells the operation,
 * through its public completeSpecialEffect, that the effect started under this signal is done.
 */
public class TransitionCallback {
    public final Operation operation;
    public final CancellationSignal signal;

    public TransitionCallback(Operation operation, CancellationSignal signal) {
        this.operation = operation;
        this.signal = signal;
    }

    public final void complete() {
        operation.completeSpecialEffect(signal);
    }
}
