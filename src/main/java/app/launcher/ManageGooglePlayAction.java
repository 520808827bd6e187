/*
 * Implements one function object whose action is chosen by an int given at construction. Both
 * actions work on the stored ProPurchaseManager and return Unit. Case 0 ignores its argument and
 * hands the manager to BrowserHelper.launchCoroutine. Any other value fills in the DialogBuilder
 * argument: a pro-feature-discovered title, a feature preview, and no cancel action.
 */
package app.launcher;

import kotlin.Unit;

import dralalio.launcher.R;

public final class ManageGooglePlayAction extends NumberedBase implements Function1 {
    public final int resumeLabel;
    public final ProPurchaseManager view;

    public ManageGooglePlayAction(ProPurchaseManager view, int i) {
        super(1);
        this.resumeLabel = i;
        this.view = view;
    }

    @Override
    public final Object transform(Object p1) {
        int i = this.resumeLabel;
        Unit controlReference = Unit.INSTANCE;
        ProPurchaseManager purchaseDialog = this.view;
        switch (i) {
            case 0:
                BrowserHelper.launchCoroutine(purchaseDialog);
                return controlReference;
            default:
                // Outside case 0, p1 must be a DialogBuilder, or this cast throws
                // ClassCastException.
                DialogBuilder builder = (DialogBuilder) p1;
                String discoveredTitle = builder.getString(R.string.pro_feature_discovered);
                builder.setTitle(discoveredTitle);
                builder.showFeaturePreview(purchaseDialog, false);
                builder.setCancelAction(null);
                return controlReference;
        }
    }
}
