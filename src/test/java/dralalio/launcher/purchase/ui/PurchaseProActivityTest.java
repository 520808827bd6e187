package dralalio.launcher.purchase.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.startup.InitializationProvider;

import app.launcher.ClassKey;
import app.launcher.ErrorStateBanner;
import app.launcher.NetworkKt;
import app.launcher.ProBadgeTracker;
import app.launcher.PurchaseItemViewHolder;
import app.launcher.TestDevice;
import app.launcher.ToggleItem;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchaseHistoryRecord;

import dralalio.launcher.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        PurchaseProActivity activity = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
        // The screen shows its state after its opening pause.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    private static ProBadgeTracker badges() {
        return (ProBadgeTracker) NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(ProBadgeTracker.class), null);
    }

    /** Unpaid, billing answers unavailable: the screen shows the not-ready banner and Pro stays locked. */
    @Test
    public void unpaidShowsTheNotReadyBannerAndStaysLocked() {
        PurchaseProActivity activity = open();

        assertTrue(activity.banner instanceof ErrorStateBanner);
        ErrorStateBanner banner = (ErrorStateBanner) activity.banner;
        assertEquals(0, banner.mode);
        // Shown on the screen, in its sheet: the prices couldn't be loaded.
        assertTrue(banner.bannerView instanceof SheetView);
        assertSame(activity.getRootView(), banner.bannerView.getParent());
        assertEquals(View.VISIBLE, banner.bannerView.getVisibility());
        assertEquals(activity.getText(R.string.purchase_error_loading_prices).toString(), banner.contentView.getText().toString());
        assertFalse(activity.getController().stateSource.isPro());
        assertFalse(badges().hasSubscription());
    }

    /** A purchase that the test sets on the billing stand-in: the screen shows Pro as owned and its Pro check passes. */
    @Test
    public void aPurchaseShowsProAsOwned() throws Exception {
        BillingClient.setPurchaseForTest(BillingClient.ProductType.SUBS,
                new PurchaseHistoryRecord("{\"productId\":\"13.sub.pro.monthly\",\"purchaseToken\":\"token\"}", "signature"));
        PurchaseProActivity activity = open();

        assertEquals(new ToggleItem(true), activity.purchaseState);
        assertTrue(activity.banner instanceof PurchaseItemViewHolder);
        assertEquals(2, ((PurchaseItemViewHolder) activity.banner).mode);
        assertTrue(activity.getController().stateSource.isPro());
    }
}
