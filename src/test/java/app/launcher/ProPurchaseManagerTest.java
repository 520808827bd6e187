/*
 * Exercises ProPurchaseManager's purchase-button text, trial-length check and subscription type
 * under Robolectric. Each test builds a fresh manager through manager(), wired to one
 * SharedPreferences file and one BillingRepositoryImpl backed by an in-memory Room database. Tests
 * set state by writing preference keys directly or by signing in an account on billing, then read
 * the manager's output. getSubscriptionType is a suspend function, so the tests drive it through
 * runBlocking.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.util.List;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProPurchaseManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("pro_test", 0);
    /**
     * The same billing object reaches the badge tracker, onboarding manager, icon pack picker and
     * several manager arguments, so an account set through signIn is visible to all of them.
     */
    private final BillingRepositoryImpl billing = new BillingRepositoryImpl(
            new PurchaseDao(Room.inMemoryDatabaseBuilder(context, Database.class).build()), prefs);

    private ProPurchaseManager manager() {
        // A MemoryCache that returns the shared test preferences and never reports that an update
        // is required.
        MemoryCache cache = new MemoryCache() {
            @Override public SharedPreferences getPrefs() { return prefs; }
            @Override public boolean getUpdateRequired() { return false; }
        };
        ProStore store = new ProStore(context, prefs, cache);
        SettingsStore4 settings = new SettingsStore4(context);
        EventDispatcher events = new EventDispatcher();
        ProBadgeTracker badges = new ProBadgeTracker(billing, settings);
        // every onboarding prompt already done, so the manager's onboarding starts no task
        prefs.edit().putLong("dralalio.launcher.key.ONBOARDING_FLAGS", -1L).commit();
        return new ProPurchaseManager(new CoroutineScopeHolder(), prefs,
                new PreferenceStoreImpl(settings, prefs, events, null), context, events, store,
                new AppRepository() { }, billing, new EventTracker(context, List.of()), settings, new AppHostImpl(),
                badges, new OnboardingManager(null, settings, prefs, badges, events, null, store, null, billing),
                new DialogManager() { }, billing, new KoinHolder() { }, new IconPackPicker(context, billing, store), null,
                new ErrorHandler(context, null, null, null, null), new ApplicationProvider());
    }

    private void signIn(boolean active, boolean subscribed) {
        // Each call uses a new random UUID and a null state, and the entitlement's third flag is
        // always false.
        billing.setAccountInfo(new AccountInfo(UUID.randomUUID(), null, "user", new Entitlement(active, subscribed, false), null, 0));
    }

    // A user who can buy gets the unlock title and the cached free-trial length as subtitle.
    @Test
    public void purchaseButtonOffersTheCachedFreeTrial() {
        // With 7 cached, the expected subtitle is the plural resource chosen for quantity 7 and
        // formatted with 7.
        prefs.edit().putInt("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION", 7).commit();
        PurchaseButtonData button = manager().createPurchaseButton(false, PurchaseOrigin.SETTINGS);
        // primaryText is turned into a String so only its characters are compared, not any styling
        // a CharSequence might carry.
        assertEquals(context.getString(R.string.purchase_pro_unlock_feature), button.primaryText.toString());
        assertEquals(context.getResources().getQuantityString(R.plurals.purchase_try_for_x_days, 7, 7), button.secondaryText);
    }

    // A subscriber gets the plain "Pro" title and no subtitle.
    @Test
    public void subscriberGetsPlainButton() {
        signIn(true, true);
        PurchaseButtonData button = manager().createPurchaseButton(false, PurchaseOrigin.SETTINGS);
        // getText may return styled text, so both sides go through toString before comparing.
        assertEquals(context.getText(R.string.niagara_pro).toString(), button.primaryText.toString());
        assertNull(button.secondaryText);
    }

    // A negative trial length is an error, not "no trial".
    @Test
    public void negativeTrialDurationIsRejected() {
        // -1 is the nearest negative value; the second argument is false.
        assertThrows(IllegalArgumentException.class, () -> manager().getTrialDurationText(-1, false));
    }

    // No account is NONE; an active entitlement without a Play purchase was bought elsewhere: EXTERNAL.
    @Test
    public void subscriptionTypeFollowsTheBillingStatus() throws Exception {
        ProPurchaseManager manager = manager();
        // From Java, a suspend function takes a Continuation as its last argument; runBlocking
        // supplies one and blocks the test thread until the result is ready.
        assertEquals(SubscriptionType.NONE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> manager.getSubscriptionType(cont)));
        signIn(true, false);
        // The same manager instance is reused, so the different result comes only from the account
        // now set on billing.
        assertEquals(SubscriptionType.EXTERNAL, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> manager.getSubscriptionType(cont)));
    }
}
