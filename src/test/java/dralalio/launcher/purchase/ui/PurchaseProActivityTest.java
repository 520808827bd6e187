package dralalio.launcher.purchase.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.startup.InitializationProvider;

import backend.BackendStandIn;

import app.launcher.BillingHost;
import app.launcher.ClassKey;
import app.launcher.DialogManager;
import app.launcher.KeyHandler;
import app.launcher.ManageGooglePlayAction;
import app.launcher.ManageSubscriptionDialog;
import app.launcher.ProPurchaseManager;
import app.launcher.SheetTileItem;
import app.launcher.ViewActionTask2;
import app.launcher.ErrorStateView;
import app.launcher.IconPackItem;
import app.launcher.MainDispatcher;
import app.launcher.NoNetworkError;
import app.launcher.SharedInstance;
import app.launcher.NetworkKt;
import app.launcher.ProBadgeTracker;
import app.launcher.PurchaseProContent;
import app.launcher.PurchaseItemViewHolder;
import app.launcher.TestDevice;
import app.launcher.ToggleItem;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchaseHistoryRecord;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.util.exception.HttpException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlinx.serialization.json.Json;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PurchaseProActivityTest {

    /** Each test starts the registry afresh and with no purchase on the billing stand-in. */
    @Before
    @After
    public void reset() throws Exception {
        BillingClient.clearPurchasesForTest();
        TestDevice.reset();
        TestDevice.resetWorkManager();
    }

    private static PurchaseProActivity open() {
        // The app starts as on a device (androidx.startup's provider) before the screen, which looks the registry up when made.
        Robolectric.setupContentProvider(InitializationProvider.class, "dralalio.launcher.androidx-startup");
        return openScreen();
    }

    private static PurchaseProActivity openScreen() {
        PurchaseProActivity activity = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
        // The screen shows its state after its opening pause.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    private static ProBadgeTracker badges() {
        return (ProBadgeTracker) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(ProBadgeTracker.class), null);
    }

    /**
     * Unpaid, billing never connects: the screen's sheet says Play services isn't available, its "Learn more" opens
     * Play services' store page, and Pro stays locked.
     */
    @Test
    public void unpaidShowsNoPlayServicesWithLearnMoreAndStaysLocked() {
        PurchaseProActivity activity = open();

        ErrorStateView banner = (ErrorStateView) activity.banner;
        assertEquals(0, banner.variant);
        assertTrue(banner.bannerView instanceof SheetView);
        assertSame(activity.getRootView(), banner.bannerView.getParent());
        assertEquals(View.VISIBLE, banner.bannerView.getVisibility());
        assertEquals(activity.getText(R.string.error_no_play_services).toString(), banner.contentView.getText().toString());
        assertEquals("Learn more", banner.primaryButton.getText().toString());
        banner.primaryButton.performClick();
        assertEquals("market://details?id=com.google.android.gms",
                Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.getController().stateSource.isPro());
        assertFalse(badges().hasSubscription());
    }

    /**
     * Unpaid, the screen's content lists the benefits and the learn-more buttons under the banner; "Common questions"
     * (shown when the remote settings say help isn't in the sheet) opens the help center as a VIEW intent, and Pro stays locked.
     */
    @Test
    public void unpaidShowsTheContentAndItsHelpLinkOpens() {
        RuntimeEnvironment.getApplication().getSharedPreferences("remote_settings", Context.MODE_PRIVATE).edit()
                .putBoolean("purchase_screen_show_help_in_sheet", false).commit();
        PurchaseProActivity activity = open();

        assertTrue(activity.activityHost instanceof PurchaseProContent);
        PurchaseProContent content = (PurchaseProContent) activity.activityHost;
        assertSame(activity.getRootView(), content.getContentView().getParent());
        RecyclerView list = content.getRecyclerView();
        assertEquals(activity.getString(R.string.purchase_pro_benefit_calendar_and_weather), text(list, 0));
        int last = list.getAdapter().getItemCount() - 1;
        assertEquals(activity.getString(R.string.button_common_questions), text(list, last));

        list.findViewHolderForAdapterPosition(last).itemView.performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(activity.getString(R.string.purchase_pro_help_link), opened.getDataString());
        assertFalse(activity.getController().stateSource.isPro());
        assertFalse(badges().hasSubscription());
    }

    /** A remote bullet look of "1.5", no whole number, reads as absent: the benefits show as look 0's bullet points. */
    @Test
    public void aBulletLookThatIsNoWholeNumberReadsAsAbsent() {
        RuntimeEnvironment.getApplication().getSharedPreferences("remote_settings", Context.MODE_PRIVATE).edit()
                .putString("purchase_screen_bullet_point_look", "1.5").commit();
        RecyclerView list = ((PurchaseProContent) open().activityHost).getRecyclerView();
        assertEquals(R.layout.purchase_tile_bullet_point, list.getAdapter().getItemViewType(0));
    }

    /** The list's first row starts below the toolbar band, whose height the list's first layout reads. */
    @Test
    public void theFirstRowStartsBelowTheToolbarBand() {
        PurchaseProContent content = (PurchaseProContent) open().activityHost;
        View band = content.getContentView().findViewById(R.id.toolbar_background);
        assertTrue(band.getHeight() > 0);
        assertEquals(band.getBottom(), content.getRecyclerView().getChildAt(0).getTop());
    }

    /** The text of the list's row at position, scrolled into view. */
    private static String text(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        TextView title = row instanceof TextView ? (TextView) row : (TextView) row.findViewById(R.id.header_text_view);
        return title.getText().toString();
    }

    /**
     * A purchase that the test sets on the billing stand-in: the screen shows Pro as owned, and its sync signs in
     * with the purchase at the backend, whose account's entitlement passes the Pro check.
     */
    @Test
    public void aPurchaseShowsProAsOwned() throws Exception {
        BackendStandIn backend = BackendStandIn.startAndPointApp();
        try {
            BillingClient.setPurchaseForTest(BillingClient.ProductType.SUBS,
                    new PurchaseHistoryRecord("{\"productId\":\"13.sub.pro.monthly\",\"purchaseToken\":\"token\"}", "signature"));
            PurchaseProActivity activity = open();

            assertEquals(new ToggleItem(true), activity.purchaseState);
            assertTrue(activity.banner instanceof PurchaseItemViewHolder);
            assertEquals(2, ((PurchaseItemViewHolder) activity.banner).mode);
            // "Manage membership" is drawn as a button, in the sheets' button shape.
            assertEquals(activity.getDrawable(R.drawable.sheet_button_positive).getConstantState(),
                    ((PurchaseItemViewHolder) activity.banner).primaryButton.getBackground().getConstantState());
            assertTrue(activity.getController().stateSource.isPro());
            assertTrue(awaitSubscription(true));
        } finally {
            backend.stop();
            System.clearProperty("dralalio.launcher.backend");
        }
    }

    /** Idles until the Pro check reads subscribed (the account's sign-in and reads run off the main thread); its value. */
    private static boolean awaitSubscription(boolean subscribed) throws InterruptedException {
        for (int i = 0; i < 100 && badges().hasSubscription() != subscribed; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return badges().hasSubscription();
    }

    /**
     * A purchase of a product that isn't Pro (a tip): the screen doesn't show Pro as owned and the state source stays
     * locked; the backend's account for that purchase isn't Pro either.
     */
    @Test
    public void aPurchaseOfAnotherProductLeavesProLocked() throws Exception {
        BackendStandIn backend = BackendStandIn.startAndPointApp();
        try {
            PurchaseHistoryRecord tip = new PurchaseHistoryRecord("{\"productId\":\"tip.coffee\",\"purchaseToken\":\"tip\"}", "signature");
            BillingClient.setPurchaseForTest(BillingClient.ProductType.INAPP, tip);
            PurchaseProActivity activity = open();

            assertFalse(activity.purchaseState instanceof ToggleItem);
            assertFalse(activity.getController().stateSource.isPro());
            BillingHost host = (BillingHost) badges().host;
            host.loginWithPurchase(tip, "device", Json.Default);
            assertFalse(host.currentAccount().entitlement.subscribed);
            assertFalse(badges().hasSubscription());
        } finally {
            backend.stop();
            System.clearProperty("dralalio.launcher.backend");
        }
    }

    /** Pro bought, then the purchase is gone (refunded): the screen's next sync finds no Pro product and Pro locks again. */
    @Test
    public void proLocksAgainWhenThePurchaseIsGone() throws Exception {
        BackendStandIn backend = BackendStandIn.startAndPointApp();
        try {
            BillingClient.setPurchaseForTest(BillingClient.ProductType.INAPP,
                    new PurchaseHistoryRecord("{\"productId\":\"12.iap.pro.lifetime\",\"purchaseToken\":\"token\"}", "signature"));
            open();
            assertTrue(awaitSubscription(true));

            BillingClient.clearPurchasesForTest();
            PurchaseProActivity activity = openScreen();
            assertFalse(awaitSubscription(false));
            // the screen's state follows on the main thread
            for (int i = 0; i < 100 && activity.purchaseState instanceof ToggleItem; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertFalse(activity.getController().stateSource.isPro());
            assertFalse(activity.purchaseState instanceof ToggleItem);
        } finally {
            backend.stop();
            System.clearProperty("dralalio.launcher.backend");
        }
    }

    /** The screen's other states show their banners, built from the holders the registry gives; Pro stays locked. */
    @Test
    public void theOtherStatesShowTheirBanners() {
        PurchaseProActivity activity = open();

        activity.getController().setState(SharedInstance.INSTANCE);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(3, ((PurchaseItemViewHolder) activity.banner).mode);
        activity.getController().setState(IconPackItem.INSTANCE);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.banner instanceof NoNetworkError);
        activity.getController().setState(MainDispatcher.instance);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(activity.getString(R.string.purchase_failed), String.valueOf(((PurchaseItemViewHolder) activity.banner).headerText));
        assertFalse(activity.getController().stateSource.isPro());
    }

    /** The backend refuses a sign-in with a purchase Play doesn't hold: nothing unlocks. */
    @Test
    public void anUnknownPurchaseSignsNobodyIn() throws Exception {
        BackendStandIn backend = BackendStandIn.startAndPointApp();
        try {
            open();
            BillingHost host = (BillingHost) badges().host;
            try {
                host.loginWithPurchase(new PurchaseHistoryRecord(
                        "{\"productId\":\"13.sub.pro.monthly\",\"purchaseToken\":\"forged\"}", "signature"), "device", Json.Default);
                fail("an unknown purchase signed in");
            } catch (HttpException expected) {
                assertEquals(403, expected.code);
            }
            assertNull(host.currentAccount());
            assertFalse(badges().hasSubscription());
        } finally {
            backend.stop();
            System.clearProperty("dralalio.launcher.backend");
        }
    }

    /**
     * Once billing connects (the settings screen's start, with a test's purchase), the Pro manager loads the backend's
     * promotion for the device's language; the Pro screen's first row shows its text and counts down to its end.
     */
    @Test
    public void theBackendsPromotionIsShownOnTheProScreen() throws Exception {
        BackendStandIn backend = BackendStandIn.startAndPointApp();
        try {
            BillingClient.setPurchaseForTest(BillingClient.ProductType.INAPP,
                    new PurchaseHistoryRecord("{\"productId\":\"com.example.tip\",\"purchaseToken\":\"tip\"}", "signature"));
            Robolectric.setupContentProvider(InitializationProvider.class, "dralalio.launcher.androidx-startup");
            Robolectric.buildActivity(SettingsActivity.class).setup();
            ProPurchaseManager manager = (ProPurchaseManager) registry(KeyHandler.class);
            for (int i = 0; i < 100 && manager.getPromotion() == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            PurchaseProActivity activity = open();
            RecyclerView list = ((PurchaseProContent) activity.activityHost).getRecyclerView();
            assertEquals("Pro yearly: first year at 30% off", text(list, 0));
            // Its label counts down to the promotion's end (the last day of 2099), a second each second.
            TextView label = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.offer_countdown_text_view);
            String shown = label.getText().toString();
            assertTrue(shown, shown.matches("Offer ends in \\d+d \\d\\d:\\d\\d:\\d\\d"));
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            int before = Integer.parseInt(shown.substring(shown.length() - 2));
            assertEquals((before + 59) % 60, Integer.parseInt(label.getText().toString().substring(shown.length() - 2)));
            // Play has no products: only the prices failed to load, no purchase check.
            ErrorStateView banner = (ErrorStateView) activity.banner;
            assertEquals(View.GONE, banner.headerView.getVisibility());
            assertEquals(activity.getText(R.string.purchase_error_loading_prices).toString(), banner.contentView.getText().toString());
            assertEquals(View.GONE, banner.primaryButton.getVisibility());
        } finally {
            backend.stop();
            System.clearProperty("dralalio.launcher.backend");
        }
    }

    private static Object registry(Class<?> type) {
        return NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(type), null);
    }

    /** Idles the main looper until the dialog manager shows a dialog of the given type (the sheet loads off the main thread). */
    private static Object awaitDialog(Class<?> type) throws InterruptedException {
        DialogManagerImpl dialogs = (DialogManagerImpl) registry(DialogManager.class);
        for (int i = 0; i < 100 && !type.isInstance(dialogs.currentDialog()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(String.valueOf(dialogs.currentDialog()), type.isInstance(dialogs.currentDialog()));
        return dialogs.currentDialog();
    }

    /** Runs the membership sheet's "Manage on Google Play" row's action; the activity it starts. */
    private static Intent manageOnGooglePlay() throws InterruptedException {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        new ManageGooglePlayAction((ProPurchaseManager) registry(KeyHandler.class), 0).invoke(null);
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return opened;
    }

    /**
     * A Pro owner (a test-set purchase) opens the membership sheet from the Pro screen's owned banner: it is drawn with
     * its rows; "Add email address" asks for the address, "Help" opens the help page. The "Manage on Google Play" row's
     * action opens Play's subscriptions page for the one subscription as a VIEW intent.
     */
    @Test
    public void anOwnerOpensTheMembershipSheetAndPlaySubscriptionsLink() throws Exception {
        BackendStandIn backend = BackendStandIn.startAndPointApp();
        try {
            BillingClient.setPurchaseForTest(BillingClient.ProductType.SUBS,
                    new PurchaseHistoryRecord("{\"productId\":\"13.sub.pro.monthly\",\"purchaseToken\":\"token\"}", "signature"));
            PurchaseProActivity activity = open();
            PurchaseItemViewHolder banner = (PurchaseItemViewHolder) activity.banner;
            assertEquals(View.VISIBLE, banner.primaryButton.getVisibility());
            assertEquals(activity.getString(R.string.manage_membership), banner.primaryButton.getText().toString());

            List<String> rows = membershipRows(activity);
            assertEquals(activity.getString(R.string.button_help), rows.get(rows.size() - 1));
            // The sheet is drawn with its rows, the last two tapped: "Add email address" asks for the address in its dialog,
            // "Help" opens the account help page.
            View sheetView = ((DialogManagerImpl) registry(DialogManager.class)).shownSheet.rootView;
            for (String row : rows.subList(rows.size() - 2, rows.size())) {
                ArrayList<View> shown = new ArrayList<>();
                sheetView.findViewsWithText(shown, row, View.FIND_VIEWS_WITH_TEXT);
                assertEquals(row, 1, shown.size());
                ((View) shown.get(0).getParent()).performClick();
            }
            assertEquals(activity.getString(R.string.account_add_email),
                    String.valueOf(((app.launcher.DialogHost) awaitDialog(app.launcher.DialogHost.class)).builder.title));
            assertEquals(activity.getString(R.string.account_help_link),
                    Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

            Intent opened = manageOnGooglePlay();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://play.google.com/store/account/subscriptions?sku=13.sub.pro.monthly&package=dralalio.launcher",
                    opened.getDataString());
        } finally {
            backend.stop();
            System.clearProperty("dralalio.launcher.backend");
        }
    }

    /** Opens the membership sheet from the owned banner, once the app has the account (fetched off the main thread); its rows' titles. */
    private static List<String> membershipRows(PurchaseProActivity activity) throws InterruptedException {
        app.launcher.ModelProvider accounts = (app.launcher.ModelProvider) registry(app.launcher.LockScreenDefaults.class);
        for (int i = 0; i < 100 && accounts.getAccountInfo() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ((PurchaseItemViewHolder) activity.banner).primaryButton.performClick();
        ManageSubscriptionDialog sheet = (ManageSubscriptionDialog) awaitDialog(ManageSubscriptionDialog.class);
        for (int i = 0; i < 100 && !sheet.loaded; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        List<String> rows = new ArrayList<>();
        for (Object item : sheet.items) {
            rows.add(String.valueOf(((SheetTileItem) item).title));
        }
        return rows;
    }

    /** A yearly Play subscriber: the screen's sync stores the purchase, and the membership sheet offers its Play rows. */
    @Test
    public void aYearlySubscribersSheetOffersItsPlayRows() throws Exception {
        BackendStandIn backend = BackendStandIn.startAndPointApp();
        try {
            BillingClient.setPurchaseForTest(BillingClient.ProductType.SUBS,
                    new PurchaseHistoryRecord("{\"productId\":\"11.sub.pro.yearly\",\"purchaseToken\":\"token\"}", "signature"));
            PurchaseProActivity activity = open();
            List<String> rows = membershipRows(activity);
            assertEquals(activity.getString(R.string.purchase_button_manage_on_google_play), rows.get(0));
            assertEquals(activity.getString(R.string.sub_button_downgrade_to_monthly), rows.get(1));
        } finally {
            backend.stop();
            System.clearProperty("dralalio.launcher.backend");
        }
    }

    /**
     * A Pro owner's "Add email address": an invalid address keeps the dialog open with its error; a valid one is stored,
     * and the account keeps its session, so Pro locks again once the purchase is gone.
     */
    @Test
    public void anAddedEmailKeepsTheSessionAndAnInvalidOneItsDialog() throws Exception {
        BackendStandIn backend = BackendStandIn.startAndPointApp();
        try {
            BillingClient.setPurchaseForTest(BillingClient.ProductType.INAPP,
                    new PurchaseHistoryRecord("{\"productId\":\"12.iap.pro.lifetime\",\"purchaseToken\":\"token\"}", "signature"));
            PurchaseProActivity activity = open();
            membershipRows(activity);
            View sheet = ((DialogManagerImpl) registry(DialogManager.class)).shownSheet.rootView;
            ArrayList<View> shown = new ArrayList<>();
            sheet.findViewsWithText(shown, activity.getString(R.string.account_add_email), View.FIND_VIEWS_WITH_TEXT);
            ((View) shown.get(0).getParent()).performClick();
            Object dialog = awaitDialog(app.launcher.DialogHost.class);
            View input = ((DialogManagerImpl) registry(DialogManager.class)).shownSheet.rootView;
            ((TextView) input.findViewById(R.id.edit_text)).setText("wren.atlas(at)example");
            input.findViewById(R.id.button_positive).performClick();
            ShadowLooper.idleMainLooper();
            assertSame(dialog, ((DialogManagerImpl) registry(DialogManager.class)).currentDialog());
            assertEquals(activity.getString(R.string.purchase_email_required), String.valueOf(
                    ((com.google.android.material.textfield.TextInputLayout) input.findViewById(R.id.edit_text_input_layout)).getError()));
            ((TextView) input.findViewById(R.id.edit_text)).setText("wren.atlas@example.com");
            input.findViewById(R.id.button_positive).performClick();
            BillingHost host = (BillingHost) badges().host;
            for (int i = 0; i < 100 && !"wren.atlas@example.com".equals(host.currentAccount().email); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("wren.atlas@example.com", host.currentAccount().email);

            BillingClient.clearPurchasesForTest();
            openScreen();
            assertFalse(awaitSubscription(false));
        } finally {
            backend.stop();
            System.clearProperty("dralalio.launcher.backend");
        }
    }

    /**
     * Unpaid, the membership sheet's plan change (ViewActionTask2 action 0 -> switchPlan -> switchSubscriptionPeriod)
     * finds no subscription, never reaches the upgrade flow and goes to the purchase error handler's dialog; the Play row's
     * action, with billing refusing the purchase history, opens Play's general subscriptions page. Pro stays locked.
     */
    @Test
    public void unpaidPlanChangeEndsInTheErrorDialogAndStaysLocked() throws Exception {
        PurchaseProActivity activity = open();
        ProPurchaseManager manager = (ProPurchaseManager) registry(KeyHandler.class);

        new ViewActionTask2(activity, manager, 0).invoke(activity.getRootView());
        Object dialog = awaitDialog(app.launcher.DialogHost.class);
        assertEquals(activity.getString(R.string.error_something_went_wrong),
                String.valueOf(((app.launcher.DialogHost) dialog).builder.title));
        app.launcher.DialogBuilder error = ((app.launcher.DialogHost) dialog).builder;
        assertTrue(String.valueOf(error.footerText) + String.valueOf(error.message),
                (String.valueOf(error.footerText) + error.message).contains("No purchase found"));
        Intent opened = manageOnGooglePlay();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", opened.getDataString());
        assertFalse(activity.getController().stateSource.isPro());
        assertFalse(badges().hasSubscription());
    }
}
