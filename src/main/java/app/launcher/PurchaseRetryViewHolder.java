package app.launcher;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;

import kotlin.Unit;

/**
 * The purchase screen's failed-purchase state (PurchaseErrorState): "purchase failed", the failure's message, and a
 * retry button that loads the purchase state again (PurchaseController.refresh).
 */
public final class PurchaseRetryViewHolder extends SimpleSheet {
    public final PurchaseErrorState errorState;
    public final ProStore store;
    public final LockScreenDefaults lockScreenDefaults;

    public PurchaseRetryViewHolder(PurchaseHost context, PurchaseErrorState errorState, ProScope scope, ProStore store, LockScreenDefaults lockScreenDefaults) {
        super(context, scope, R.string.purchase_failed, 0, messageOf(errorState),
                new SheetAction(R.string.purchase_failed_button_retry, (sheet, button) -> {
                    ((PurchaseProActivity) context).getController().refresh();
                    return Unit.INSTANCE;
                }), false, 16);
        this.errorState = errorState;
        this.store = store;
        this.lockScreenDefaults = lockScreenDefaults;
    }

    /** The failure's message, or null (no content text) when it has none. */
    private static String messageOf(PurchaseErrorState errorState) {
        Throwable exception = errorState.result != null ? errorState.result.exception : null;
        return exception != null ? exception.getMessage() : null;
    }
}
