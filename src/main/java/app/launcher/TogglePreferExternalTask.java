package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * The "togglepreferexternal" command: flips the prefer-external-purchase setting, or explains that
 * Play billing is available (toggleExternalPurchase, ExternalPurchaseToggleCoroutine.kt).
 */
public final class TogglePreferExternalTask extends DebugCommandTask {
    public TogglePreferExternalTask(SecretCommandHandler handler, Continuation completion) {
        super(handler, completion);
    }

    @Override
    protected DebugCommandTask copy(Continuation completion) {
        return new TogglePreferExternalTask(this.handler, completion);
    }

    @Override
    protected Object runStep() {
        return ExternalPurchaseToggleCoroutineKt.toggleExternalPurchase(this.handler, this);
    }
}
