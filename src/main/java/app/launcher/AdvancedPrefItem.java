/*
 * Supplies one of two option-menu items when invoked, chosen by the type fixed at construction:
 * type 0 builds the expandable advanced-preferences entry, and any other type asks the host's
 * launcher callbacks for a purchase button.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;

import dralalio.launcher.R;

public final class AdvancedPrefItem
extends NumberedBase
implements Function0 {
    public final int type;
    public final AppOptionsMenu host;

    @Override
    public final Object invoke() {
        int n2 = this.type;
        // Any nonzero type takes this branch, and the cast fails with ClassCastException if the
        // host's launcherCallbacks is not a ProPurchaseManager.
        if (n2 != 0) {
            Object object = ((ProPurchaseManager) this.host.launcherCallbacks).createPurchaseButton(true, PurchaseOrigin.DETAILS);
            return object;
        }
        AppOptionsMenu appOptionsMenu = this.host;
        return NotificationBuilder.build(appOptionsMenu.optionFactory, LauncherAction.MORE, R.drawable.ic_expand_more_24dp, R.string.pref_advanced, null, 0, null, 0, 1012);
    }

    public AdvancedPrefItem(AppOptionsMenu appOptionsMenu, int n2) {
        super(0);
        this.type = n2;
        this.host = appOptionsMenu;
    }
}
