package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Home's prompt cards (PromptCards): a source's announced prompt shows as a row on home, with its text, icon and button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PromptCardsTest {

    @Before
    @After
    public void reset() throws Exception {
        TestDevice.reset();
        TestDevice.resetWorkManager();
        System.clearProperty("dralalio.launcher.appupdate.stalenessdays");
    }

    /**
     * A new unpaid user's tip (ONBOARDING_BUNDLE, announced by the onboarding flags' start task) shows on home, and no
     * prompt that doesn't apply to the device (the MIUI gestures tip); its button finishes it: the row leaves, and stays
     * gone after a new start, until the "onboarding" command offers the tips again (the notification card too).
     */
    @Test
    public void aNewUsersTipLeavesOnceItsButtonIsTapped() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue(waitFor(() -> row(home.get(), LauncherPrompt.ONBOARDING_BUNDLE) != null));
        assertNull(row(home.get(), LauncherPrompt.XIAOMI_FULL_SCREEN_GESTURES_MIUI_12));
        View view = rowView(home.get(), LauncherPrompt.ONBOARDING_BUNDLE);
        assertEquals(home.get().getText(R.string.onboarding_bundle), ((TextView) view.findViewById(R.id.title_text_view)).getText());
        TextView button = view.findViewById(R.id.title_button_view);
        assertEquals(home.get().getText(R.string.button_show_me_how), button.getText());
        button.performClick();
        assertTrue(waitFor(() -> row(home.get(), LauncherPrompt.ONBOARDING_BUNDLE) == null));

        home.destroy();
        TestDevice.reset();
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> false);
        assertNull(row(again, LauncherPrompt.ONBOARDING_BUNDLE));

        TestDevice.beginBehindLifetimeCheck();
        assertTrue(new SecretCommandHandler(again).handleCommand("onboarding", false));
        assertTrue(waitFor(() -> row(again, LauncherPrompt.ONBOARDING_BUNDLE) != null && row(again, LauncherPrompt.NOTIFICATION_ONBOARDING) != null));
    }

    /**
     * With Play's update service pointed at the library's fake (an update 30 days stale) and the app installed from Play,
     * the start's update check (UpdateEvent's prompt, taken by UpdateAvailablePrompt as NEW_UPDATE_AVAILABLE) shows the
     * update card; its button starts the update flow.
     */
    @Test
    public void theUpdateTipStartsTheUpdateFlow() throws Exception {
        System.setProperty("dralalio.launcher.appupdate.stalenessdays", "30");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setInstallSourceInfo(RuntimeEnvironment.getApplication().getPackageName(), "com.android.vending", "com.android.vending");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(waitFor(() -> row(home, LauncherPrompt.NEW_UPDATE_AVAILABLE) != null));
        rowView(home, LauncherPrompt.NEW_UPDATE_AVAILABLE).findViewById(R.id.title_button_view).performClick();
        FakeAppUpdateManager play = (FakeAppUpdateManager) ((AppUpdateManager) registry(AppUpdateManager.class)).getUpdateManager();
        assertTrue(waitFor(play::isImmediateFlowVisible));
    }

    /**
     * The home promotion (the remote switch on, billing ready with the test's purchase): once the Pro manager has loaded
     * the backend's promotion, home shows its text with "More", which opens the Pro screen.
     */
    @Test
    public void theBackendsPromotionShowsOnHomeAndOpensTheProScreen() throws Exception {
        backend.BackendStandIn server = backend.BackendStandIn.startAndPointApp();
        java.io.File values = java.io.File.createTempFile("remote-config", ".properties");
        java.nio.file.Files.writeString(values.toPath(), "show_pro_promotion_in_home=true\n");
        System.setProperty(RemoteConfigFetcher.VALUES_PROPERTY, values.getPath());
        try {
            com.android.billingclient.api.BillingClient.setPurchaseForTest(com.android.billingclient.api.BillingClient.ProductType.INAPP,
                    new com.android.billingclient.api.PurchaseHistoryRecord("{\"productId\":\"com.example.tip\",\"purchaseToken\":\"tip\"}", "s"));
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            TestDevice.beginBehindLifetimeCheck();
            Robolectric.buildActivity(dralalio.launcher.settings.SettingsActivity.class).setup();
            assertTrue(waitFor(() -> row(home, LauncherPrompt.PRO_PROMOTION) != null));
            View view = rowView(home, LauncherPrompt.PRO_PROMOTION);
            assertEquals("Pro yearly: first year at 30% off", ((TextView) view.findViewById(R.id.title_text_view)).getText().toString());
            view.findViewById(R.id.title_button_view).performClick();
            assertEquals(dralalio.launcher.purchase.ui.PurchaseProActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            com.android.billingclient.api.BillingClient.clearPurchasesForTest();
            server.stop();
            System.clearProperty("dralalio.launcher.backend");
            System.clearProperty(RemoteConfigFetcher.VALUES_PROPERTY);
        }
    }

    /**
     * A prompt posted on the EventBus reaches home too: the phone-overuse survey's card once its switch is on, its button
     * showing the usage dialog and, that closed, the survey, whose answer is stored and takes the card away; a card with
     * no text or action (the channel version's cache key) and a source that can't build the prompt it announced put no row.
     */
    @Test
    public void eventBusPromptsShowAndBrokenCardsDont() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppComponent survey = ((PreferenceStoreHolder) registry(PreferenceStoreHolder.class)).dataStore;
        survey.state.setEnabled(true);
        assertTrue(waitFor(() -> row(home, LauncherPrompt.WELLBEING_PHONE_OVERUSE_SURVEY) != null));
        rowView(home, LauncherPrompt.WELLBEING_PHONE_OVERUSE_SURVEY).findViewById(R.id.title_button_view).performClick();
        dralalio.launcher.dialog.DialogManagerImpl dialogs = (dralalio.launcher.dialog.DialogManagerImpl) registry(DialogManager.class);
        assertTrue("the survey's button shows its usage dialog", waitFor(() -> dialogs.currentDialog() instanceof DialogHost));
        dialogs.currentDialog().dismiss();
        assertTrue(waitFor(() -> dialogs.currentDialog() instanceof ChoiceSheetState));
        java.util.ArrayList<View> answers = new java.util.ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(answers, home.getString(R.string.survey_phone_overuse_answer_about_what_expected), View.FIND_VIEWS_WITH_TEXT);
        ((View) answers.get(0).getParent()).performClick();
        assertTrue(waitFor(() -> row(home, LauncherPrompt.WELLBEING_PHONE_OVERUSE_SURVEY) == null));
        try (android.database.Cursor stored = survey.database.getOpenHelper().getReadableDatabase().query("SELECT answer FROM Survey")) {
            assertTrue(stored.moveToFirst());
            assertEquals(6, stored.getInt(0));
        }
        survey.state.setEnabled(true);
        assertTrue(waitFor(() -> row(home, LauncherPrompt.WELLBEING_PHONE_OVERUSE_SURVEY) != null));

        EventDispatcher prompts = (EventDispatcher) registry(EventDispatcher.class);
        prompts.dispatch(LauncherPrompt.CHANNEL_VERSION, registry(launcher.WidgetStateStore.class));
        prompts.dispatch(LauncherPrompt.PRO_PROMOTION, registry(OnboardingManager.class));
        waitFor(() -> false);
        assertNull(row(home, LauncherPrompt.CHANNEL_VERSION));
        assertNull(row(home, LauncherPrompt.PRO_PROMOTION));
        assertNotNull(row(home, LauncherPrompt.WELLBEING_PHONE_OVERUSE_SURVEY));
    }

    /**
     * Typed commands over the registry's parts: "/surveyinternal" delivers the survey (its card on home), "/restorepurchases"
     * restores none from the billing stand-in, "/prointernal" turns the Pro override on, "/togglepreferexternal" opens the Pro
     * screen, "/nextalarminternal" shows the next alarm, "/showapptagsinternal" the visible apps' tags, "/resize.48.64" and "/resizex.40.l" size the preview and restart home.
     */
    @Test
    public void typedCommandsRunWithTheirParts() throws Exception {
        TestDevice.install(RuntimeEnvironment.getApplication(), "com.example.maps", "Maps");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestDevice.beginBehindLifetimeCheck();
        SecretCommandHandler commands = new SecretCommandHandler(home);
        assertTrue(commands.handleCommand("surveyinternal", false));
        assertTrue(waitFor(() -> row(home, LauncherPrompt.WELLBEING_PHONE_OVERUSE_SURVEY) != null));
        assertTrue(commands.handleCommand("restorepurchases", false));
        assertTrue(waitFor(() -> home.getString(R.string.error_no_purchases_restored).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(commands.handleCommand("prointernal", false));
        assertTrue(((ProPurchaseManager) registry(ProPurchaseManager.class)).proOverride);
        assertTrue(commands.handleCommand("togglepreferexternal", false));
        assertTrue(waitFor(() -> shadowOf(home).peekNextStartedActivity() != null));
        assertEquals(dralalio.launcher.purchase.ui.PurchaseProActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(commands.handleCommand("nextalarminternal", false));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        dralalio.launcher.dialog.DialogManagerImpl dialogs = (dralalio.launcher.dialog.DialogManagerImpl) registry(DialogManager.class);
        assertTrue(waitFor(() -> dialogs.currentDialog() instanceof DialogHost && "Next alarm".contentEquals(((DialogHost) dialogs.currentDialog()).builder.title)));
        assertTrue(commands.handleCommand("showapptagsinternal", false));
        assertTrue(waitFor(() -> dialogs.currentDialog() instanceof DialogHost && "App tags".contentEquals(((DialogHost) dialogs.currentDialog()).builder.title)
                && ((DialogHost) dialogs.currentDialog()).builder.footerText.toString().startsWith("Maps (com.example.maps): ")));
        assertTrue(commands.handleCommand("resize.48.64", false) && commands.handleCommand("resizex.40.l", false));
        SizePreviewImpl preview = (SizePreviewImpl) registry(SizePreview.class);
        assertTrue(waitFor(() -> preview.size == 48 && preview.height == 40 && home.isFinishing()));
    }

    /**
     * "/restorepurchases" asks the store: a monthly Pro purchase held there is restored and Pro unlocks (the backend signs
     * the account in with it, and home's ProManager holds it); once the store has dropped it, there is none to restore and
     * Pro is locked again.
     */
    @Test
    public void restorePurchasesReadsTheStoresPurchases() throws Exception {
        backend.BackendStandIn server = backend.BackendStandIn.startAndPointApp();
        try {
            com.android.billingclient.api.BillingClient.setPurchaseForTest(com.android.billingclient.api.BillingClient.ProductType.SUBS,
                    new com.android.billingclient.api.PurchaseHistoryRecord("{\"productId\":\"13.sub.pro.monthly\",\"purchaseToken\":\"token\"}", "s"));
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            TestDevice.beginBehindLifetimeCheck();
            SecretCommandHandler commands = new SecretCommandHandler(home);
            ProBadgeTracker badges = (ProBadgeTracker) registry(ProBadgeTracker.class);
            ProManager pro = (ProManager) registry(ProManager.class);
            assertTrue(commands.handleCommand("restorepurchases", false));
            assertTrue(waitFor(() -> home.getString(R.string.purchases_restored).equals(ShadowToast.getTextOfLatestToast()) && badges.hasSubscription() && pro.isPro()));

            com.android.billingclient.api.BillingClient.clearPurchasesForTest();
            assertTrue(commands.handleCommand("restorepurchases", false));
            assertTrue(waitFor(() -> home.getString(R.string.error_no_purchases_restored).equals(ShadowToast.getTextOfLatestToast()) && !badges.hasSubscription() && !pro.isPro()));
        } finally {
            com.android.billingclient.api.BillingClient.clearPurchasesForTest();
            server.stop();
            System.clearProperty("dralalio.launcher.backend");
        }
    }

    private static PromptCards.Row row(HomeActivity home, LauncherPrompt prompt) {
        for (LayoutItem item : home.screenController.itemStore.getItems()) {
            if (item instanceof PromptCards.Row && ((PromptCards.Row) item).item.type == prompt) {
                return (PromptCards.Row) item;
            }
        }
        return null;
    }

    /** The shown row's view, laid out. */
    private static View rowView(HomeActivity home, LauncherPrompt prompt) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        int position = home.screenController.itemStore.getItems().indexOf(row(home, prompt));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Object registry(Class<?> type) {
        return NetworkKt.koinInstance.scopeRegistry.rootScope.get(null, ClassKey.of(type), null);
    }

    private static boolean waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }
}
