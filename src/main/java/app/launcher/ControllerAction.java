package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import kotlin.Unit;

/**
 * A click on one of the purchase screen's link rows (PurchaseProContent): kind 0 "all features", 1 the announcement,
 * 2 "common questions" (the help center), 3 the reviews' disclaimer; each opens its page as a VIEW intent from the
 * screen's context.
 */
public final class ControllerAction implements Function1 {
    public final SignInHandler controller;
    public final int kind;

    public ControllerAction(SignInHandler controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object view) {
        int link;
        switch (kind) {
            case 0:
                link = R.string.purchase_pro_all_features_link;
                break;
            case 1:
                link = R.string.purchase_pro_announcement_link;
                break;
            case 2:
                link = R.string.purchase_pro_help_link;
                break;
            case 3:
                link = R.string.purchase_pro_reviews_link;
                break;
            default:
                throw new SwitchCaseException(kind);
        }
        Context context = (Context) controller.context;
        LabelUtils.openLink(context, new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(link))), (View) view);
        return Unit.INSTANCE;
    }
}
