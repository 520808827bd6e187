package app.launcher;

import dralalio.launcher.R;

/**
 * The purchase screen's status banner: mode 1 a purchase that wasn't completed (RetryItem), mode 2 a verified one
 * (ToggleItem true; its button opens the membership sheet), mode 3 the loading animation alone (SharedInstance); with an ItemConfig (MainDispatcher) a
 * purchase that couldn't be verified.
 */
public final class PurchaseItemViewHolder extends SimpleSheet {
    public final int mode;
    public final ItemConfig config;

    public PurchaseItemViewHolder(PurchaseHost context, ProScope scope, int mode) {
        super(context, scope, mode == 1 ? R.string.purchase_not_completed : mode == 2 ? R.string.purchase_verification_complete : 0,
                0, null, mode == 2 ? new SheetAction(R.string.manage_membership, new OpenMembershipAction((HostActivity) context)) : null,
                mode == 3, 48);
        this.mode = mode;
        this.config = null;
    }

    public PurchaseItemViewHolder(PurchaseHost context, ProScope scope, ItemConfig config) {
        super(context, scope, R.string.purchase_failed, 0, null, null, false, 48);
        this.mode = 0;
        this.config = config;
    }
}
