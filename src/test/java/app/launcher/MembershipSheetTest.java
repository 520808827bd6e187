package app.launcher;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MembershipSheetTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // The membership page (kind 2, as ManageSubscriptionDialog builds it) for the given account and plan.
    private List<String> rows(AccountInfo account, SubscriptionType type) {
        SheetBuilder sheet = new SheetBuilder(null, context);
        new SettingsActionHandler(account, type, new ArrayList<>(), null, null, 2).invoke(sheet);
        assertEquals(context.getString(R.string.manage_membership), sheet.title);
        List<String> titles = new ArrayList<>();
        for (Object item : sheet.items) {
            titles.add(String.valueOf(((SheetTileItem) item).title));
        }
        return titles;
    }

    // A yearly Play subscriber with no account: play, downgrade to monthly, help, in that order.
    @Test
    public void yearlySubscriberGetsPlayDowngradeAndHelpRows() {
        assertEquals(List.of(
                context.getString(R.string.purchase_button_manage_on_google_play),
                context.getString(R.string.sub_button_downgrade_to_monthly),
                context.getString(R.string.button_help)), rows(null, SubscriptionType.SUB_YEARLY));
    }

    // The monthly plan is offered the upgrade; an account with an email and no purchases can change it and sign out.
    @Test
    public void monthlySubscriberWithEmailGetsUpgradeChangeEmailAndSignOut() {
        AccountInfo account = new AccountInfo(UUID.randomUUID(), "a@b.c", "a@b.c", null, null, 0);
        assertEquals(List.of(
                context.getString(R.string.purchase_button_manage_on_google_play),
                context.getString(R.string.sub_button_upgrade_to_yearly),
                context.getString(R.string.account_change_email),
                context.getString(R.string.account_sign_out),
                context.getString(R.string.button_help)), rows(account, SubscriptionType.SUB_MONTHLY));
    }

    // A purchase made outside Play gets neither the Play row nor a plan change: only help.
    @Test
    public void externalPurchaseGetsOnlyHelp() {
        assertEquals(List.of(context.getString(R.string.button_help)), rows(null, SubscriptionType.EXTERNAL));
    }
}
