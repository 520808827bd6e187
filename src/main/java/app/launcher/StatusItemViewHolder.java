package app.launcher;

/**
 * The purchase screen's progress state (ProgressItem): a sheet with no texts that shows only the loading animation.
 */
public final class StatusItemViewHolder extends SimpleSheet {
    public StatusItemViewHolder(PurchaseHost context, ProScope scope) {
        super(context, scope, 0, 0, null, null, true, 0);
    }
}
