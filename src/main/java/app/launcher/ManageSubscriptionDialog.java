package app.launcher;

import android.content.Context;
import java.util.Collection;
import kotlin.coroutines.Continuation;

/**
 * The manage-membership sheet (ProPurchaseManager.onProPurchase): SettingsActionHandler's membership page (kind 2)
 * for the account, the subscription, the stored purchases, the manager and the activity it opens from.
 */
public final class ManageSubscriptionDialog extends CoroutineContextHolder {
    public final Context context;
    public final SettingsActionHandler page;

    public ManageSubscriptionDialog(AccountInfo account, SubscriptionType subscriptionType, Collection purchases, ProPurchaseManager manager, Object activity) {
        this.context = (Context) activity;
        this.page = new SettingsActionHandler(account, subscriptionType, purchases, manager, activity, 2);
    }

    /** Builds the page's rows on a sheet builder over this state; the sheet that draws them. */
    @Override
    public Object execute(WidgetHost host, Continuation completion) {
        SheetBuilder builder = new SheetBuilder(this, this.context);
        this.page.invoke(builder);
        this.items = builder.items;
        this.loaded = true;
        return new ChoiceSheet(host, this, builder);
    }
}
