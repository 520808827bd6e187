/*
 * Ties the launcher's Pro purchase features to the billing, remote config, entitlement and host
 * components. The constructor registers this manager as a listener on several of them, and each
 * callback re-dispatches a home prompt through the event bus. For each LauncherPrompt, canHandle
 * decides whether it shows and resolveAction builds its card. The purchase buttons, the cards and
 * the purchase screen share the promotion field, which onDismiss loads asynchronously, and a
 * free-trial duration cached in shared preferences. Subscription queries read the billing
 * repository's purchases and map them to periods through product ids from remote config;
 * switchSubscriptionPeriod turns every failure into a PurchaseException.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogManagerImpl
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.util.SwitchCaseException
import dralalio.launcher.util.exception.BrException
import dralalio.launcher.util.exception.ServerConnectionException
import java.sql.SQLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Several dependencies are typed as interfaces but cast to concrete implementations in the methods
 * below (PreferenceStoreImpl, BillingRepositoryImpl, AppRepositoryImpl and others), so passing any
 * other implementation makes those calls throw ClassCastException.
 */
class ProPurchaseManager(
    @JvmField val purchaseScope: CoroutineScopeHolder,
    private val prefs: SharedPreferences,
    private val remoteConfig: PreferenceStore,
    @JvmField val context: Context,
    private val eventBus: EventDispatcher,
    private val analytics: ProStore,
    private val productDetails: AppRepository,
    val billingRepository: ModelProvider,
    val purchaseRepository: EventTracker,
    settings: SettingsStore3,
    private val host: AppHostImpl,
    private val entitlements: ProBadgeTracker,
    private val onboardingManager: OnboardingManager,
    @JvmField val dialogManager: DialogManager,
    @JvmField val connectivity: LockScreenDefaults,
    private val dispatcherProvider: KoinHolder,
    val pickerProvider: IconPackPicker,
    @JvmField val axnRepository: LocationCache?,
    @JvmField val subscriptionSettings: ErrorHandler,
    private val billingManager: ApplicationProvider
) : ActionResolver<LauncherPrompt, OnboardingCallbacks, ResolvedAction>,
    WatchStateTracker,
    DialogManager6,
    PurchaseListener,
    EntitlementListener,
    StateSource,
    PreviewFeature,
    LauncherCallbacks,
    PurchaseManager {

    var purchasePending: Boolean = false
    /**
     * Stays null until the coroutine started in onDismiss sets it, and while null, canHandle hides
     * the home promotion and createPurchaseButton falls back to the trial subtitle.
     */
    var promotion: ReminderSchedule? = null

    // the purchase scope under the name BrowserHelper.launchCoroutine reads
    @JvmField val scope: CoroutineScopeHolder = purchaseScope

    // debug override ("prointernal" secret command): flipped there, then updateProState re-checks
    @JvmField var proOverride: Boolean = false

    private val statusFlow: ProFeatureSettings = ProFeatureSettings(
        this,
        settings.themeSetting,
        settings.fontSetting,
        settings.iconSetting,
        settings.gestureSetting,
        settings.wallpaperSetting,
        settings.notificationSetting
    )

    /**
     * Only the host list is guarded against duplicates; the other three lists get one more entry
     * for every construction, so callbacks would repeat if the same instance registered twice.
     */
    init {
        (remoteConfig as PreferenceStoreImpl).listeners.add(this)
        purchaseRepository.listeners.add(this)
        val hostListeners = host.listeners
        if (!hostListeners.contains(this)) {
            hostListeners.add(this)
        }
        entitlements.listeners.add(this)
    }

    // Moves the current subscription between the monthly and the yearly product
    suspend fun switchSubscriptionPeriod(activity: HostActivity) {
        // Only purchases whose product type is 2 count, and singleOrNull gives null both when
        // there are none and when there are several, so either case ends in "No purchase found".
        val purchase = try {
            (billingRepository as BillingRepositoryImpl).getPurchases()
                .singleOrNull { productTypeOf(it.sku) == 2 }
        } catch (e: SQLException) {
            // Code 1 wraps an underlying storage, billing or server failure as the cause; code 2
            // marks a problem found in the data itself.
            throw PurchaseException(1, null, e)
        }
        if (purchase == null) {
            throw PurchaseException(2, "No purchase found", null)
        }
        // The period is flipped: a monthly purchase targets the yearly id (second in the triple)
        // and a yearly one the monthly id (first), so the order of getProductIds matters here.
        val targetProductId: String = when (periodOf(purchase.sku)) {
            SubscriptionPeriod.MONTHLY -> getProductIds().second
            SubscriptionPeriod.YEARLY -> getProductIds().first
            else -> throw PurchaseException(2, "Invalid period", null)
        }
        val details = try {
            purchaseRepository.queryProductDetails(listOf(targetProductId)).values.firstOrNull()
        } catch (e: BrException) {
            throw PurchaseException(1, null, e)
        }
        if (details == null) {
            throw PurchaseException(2, "ProductDetails not found", null)
        }
        // Without a loaded promotion the offer ids are an empty set, so findOffer gets no
        // promotion offers to match.
        val offer = findOffer(details, promotion?.offerIds ?: emptySet())
            ?: throw PurchaseException(2, "No offer found", null)
        val offerToken = offer.offerToken
        try {
            // prepareUpgrade runs on the IO dispatcher and must succeed before the billing flow
            // opens; if it throws ServerConnectionException, no flow is shown.
            withContext(Dispatchers.IO) {
                billingManager.prepareUpgrade(details.productId)
            }
        } catch (e: ServerConnectionException) {
            throw PurchaseException(1, null, e)
        }
        try {
            // The old purchase token is passed so the new product replaces the current
            // subscription; a cancelled flow returns normally, exactly like a completed one.
            purchaseRepository.launchUpgradeFlow(activity, details, offerToken, purchase.purchaseToken)
        } catch (e: BrException) {
            // Response code 1 means the user cancelled the flow
            if (e.result?.responseCode != 1) {
                throw PurchaseException(1, null, e)
            }
        }
    }

    /**
     * All three cards open the purchase screen with origin NONE; the verification-failed and
     * complete cards use string resources, while the promotion card uses a CharSequence and adds a
     * button label.
     */
    override fun resolveAction(type: LauncherPrompt, slot: OnboardingCallbacks): ResolvedAction = when (type) {
        LauncherPrompt.PURCHASE_VERIFICATION_FAILED -> {
            CardBuilder.build(
                slot.builder as CardBuilder,
                slot, R.string.purchase_failed, null, 0, null, R.drawable.ic_alert, 0,
                { view: View -> openPurchaseScreen(view, PurchaseOrigin.NONE) }, 220
            )
        }
        LauncherPrompt.PURCHASE_COMPLETE -> {
            CardBuilder.build(
                slot.builder as CardBuilder,
                slot, R.string.purchase_verification_complete, null, 0, null, R.drawable.ic_niagara_outlined_with_spark, 0,
                { view: View -> openPurchaseScreen(view, PurchaseOrigin.NONE) }, 220
            )
        }
        LauncherPrompt.PRO_PROMOTION -> {
            val factory = slot.builder as CardBuilder
            // Falls back to the generic special-offer text when the card is built before the
            // promotion has loaded.
            val text: CharSequence = promotion?.text
                ?: context.getText(R.string.purchase_special_offer)
            CardBuilder.build(
                factory,
                slot, 0, text, R.string.button_more, null, R.drawable.ic_niagara_outlined_with_spark, 0,
                { view: View -> openPurchaseScreen(view, PurchaseOrigin.NONE) }, 210
            )
        }
        else -> throw SwitchCaseException(type)
    }

    /**
     * Unlike getProductIds, there are no fallbacks here, so each element is null when remote
     * config lacks the key.
     */
    fun getUpcomingProductIds(): Triple<String?, String?, String?> {
        val config = remoteConfig as PreferenceStoreImpl
        return Triple(
            config.getString("upcoming_product_id_monthly"),
            config.getString("upcoming_product_id_yearly"),
            config.getString("upcoming_product_id_lifetime")
        )
    }

    suspend fun onProPurchase(activity: HostActivity) {
        // The subscription type is resolved first because it may suspend on the purchase query,
        // and it must be ready before the dialog is constructed.
        val subscriptionType = getSubscriptionType()
        val purchases: Collection<Purchase> = (billingRepository as BillingRepositoryImpl).getPurchases()
        val theme = (dispatcherProvider as DialogThemeProviderImpl).getTheme()
        val dialog = ManageSubscriptionDialog(theme, subscriptionType, purchases, this, activity)
        (dialogManager as DialogManagerImpl).show(dialog)
    }

    /**
     * The order is monthly, yearly, lifetime; each built-in id applies only when remote config
     * returns null for its key.
     */
    fun getProductIds(): Triple<String, String, String> {
        val config = remoteConfig as PreferenceStoreImpl
        return Triple(
            config.getString("product_id_monthly") ?: "13.sub.pro.monthly",
            config.getString("product_id_yearly") ?: "11.sub.pro.yearly",
            config.getString("product_id_lifetime") ?: "12.iap.pro.lifetime"
        )
    }

    /**
     * A query failure is reported and treated like having no subscription, so callers cannot tell
     * an error from an empty result; several type-2 purchases also give null.
     */
    suspend fun getActivePeriod(): SubscriptionPeriod? {
        val purchase = try {
            (billingRepository as BillingRepositoryImpl).getPurchases()
                .singleOrNull { productTypeOf(it.sku) == 2 }
        } catch (e: android.database.SQLException) {
            ErrorReporter.report(e)
            null
        }
        if (purchase == null) {
            return null
        }
        return periodOf(purchase.sku)
    }

    /**
     * Zero means no trial and gives null, and a negative value throws IllegalArgumentException;
     * for example, 7 with isProFeature false picks the "try for x days" plural with 7 as both
     * quantity and argument.
     */
    fun getTrialDurationText(duration: Int, isProFeature: Boolean): String? {
        return if (duration != 0) {
            require(duration > 0) { "freeTrialDays = $duration < 0" }
            val pluralRes = if (isProFeature) R.plurals.purchase_try_pro_for_x_days else R.plurals.purchase_try_for_x_days
            context.resources.getQuantityString(pluralRes, duration, duration)
        } else null
    }

    override fun onDismiss() {
        // The promotion prompt is dispatched three times: immediately, again on every
        // productDetails change, and once more after the promotion has loaded.
        eventBus.dispatch(LauncherPrompt.PRO_PROMOTION, this)
        (productDetails as AppRepositoryImpl).observe {
            eventBus.dispatch(LauncherPrompt.PRO_PROMOTION, this@ProPurchaseManager)
        }
        val hasCachedTrialDuration = prefs.contains("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION")
        // The duration is fetched and stored only while the key is missing, so later changes to
        // the maximum trial length are never picked up once a value is cached.
        if (!hasCachedTrialDuration) {
            purchaseScope.launch {
                prefs.edit()
                    .putInt(
                        "dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION",
                        purchaseRepository.getMaxFreeTrialDays()
                    )
                    .apply()
            }
        }
        purchaseScope.launch {
            // promotion is filled asynchronously, so notices and buttons built before this
            // finishes see null and fall back to the non-promotion texts; the home promotion is asked again.
            promotion = onboardingManager.loadPromotion()
            eventBus.dispatch(LauncherPrompt.PRO_PROMOTION, this@ProPurchaseManager)
        }
    }

    fun createPurchaseButton(
        shortenText: Boolean,
        origin: PurchaseOrigin
    ): PurchaseButtonData {
        val onClick = { view: View -> openPurchaseScreen(view, origin) }
        val canPurchase = entitlements.hasNoSubscription()
        // Subscribers get a bare title without a subtitle, but the click still opens the purchase
        // screen, which logs the purchased-open event.
        if (!canPurchase) {
            return PurchaseButtonData(context.getText(R.string.niagara_pro), null, onClick)
        }
        analytics.logEvent("show_purchase_screen_button")
        // Defaults to 2 when remote config has no value; with a promotion, version 1 shows a
        // composed special-offer line, version 2 the promotion's own text, and any other version
        // falls through to the trial text.
        val version: Number = (remoteConfig as PreferenceStoreImpl).getNumber("purchase_screen_button_version") ?: 2
        val title = context.getString(if (!shortenText) R.string.purchase_pro_unlock_feature else R.string.niagara_pro)
        val currentPromotion = promotion
        var subtitle: CharSequence? = null
        if (currentPromotion != null && version == 1) {
            subtitle = DimenUtils.formatText(
                context,
                R.string.concatenation_dot,
                R.string.purchase_special_offer,
                R.string.button_tap_to_learn_more,
                null, null, 24
            )
        } else if (currentPromotion != null && version == 2) {
            subtitle = currentPromotion.text
        } else {
            val hadFreeTrial = (billingRepository as BillingRepositoryImpl).status.hadFreeTrial
            if (!hadFreeTrial) {
                // With no cached duration, prefs returns 0, getTrialDurationText returns null, and
                // the button has no subtitle.
                subtitle = getTrialDurationText(
                    if (hadFreeTrial) 0 else prefs.getInt("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION", 0),
                    false
                )
            }
        }
        return PurchaseButtonData(title, subtitle, onClick)
    }

    fun openPurchaseScreen(view: View?, origin: PurchaseOrigin) {
        val canPurchase: Boolean = entitlements.hasNoSubscription()
        // Users without a subscription log pro_activity_open plus an origin-specific event unless
        // the origin is NONE; subscribers log only the purchased-open event. Both paths start the
        // activity.
        if (canPurchase) {
            analytics.logEvent("pro_activity_open")
            val originEvent: String? = when (origin) {
                PurchaseOrigin.NONE -> null
                PurchaseOrigin.BOTTOM_HSI -> "pro_activity_open_from_bottom_hsi"
                PurchaseOrigin.SETTINGS -> "pro_activity_open_from_settings"
                PurchaseOrigin.FEATURE_PREVIEW -> "pro_activity_open_from_feature_preview"
                PurchaseOrigin.DETAILS -> "pro_activity_open_from_details"
            }
            if (originEvent != null) {
                analytics.logEvent(originEvent)
            }
        } else {
            analytics.logEvent("pro_activity_purchased_open")
        }
        ViewUtils.startActivityFromView(context, Intent(context, PurchaseProActivity::class.java), view)
    }

    override fun canHandle(type: LauncherPrompt): Boolean = when (type) {
        LauncherPrompt.PURCHASE_VERIFICATION_FAILED ->
            host.verificationState is VerificationFailed
        // The complete card is never shown through this check, although resolveAction can still
        // build it.
        LauncherPrompt.PURCHASE_COMPLETE -> false
        // The home promotion needs all five conditions; the onboarding flags hide it when bit 4 is
        // set, so flags 6 (binary 110) hide it and flags 3 (binary 011) do not.
        LauncherPrompt.PRO_PROMOTION ->
            (remoteConfig as PreferenceStoreImpl).getValue("show_pro_promotion_in_home") == true &&
                promotion != null &&
                (prefs.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0L) and 4L) != 4L &&
                purchaseRepository.billingConnection.isReady() &&
                !entitlements.isPromotionHidden()
        else -> throw SwitchCaseException(type)
    }

    suspend fun getSubscriptionType(): SubscriptionType {
        val status = (billingRepository as BillingRepositoryImpl).status
        // The order matters: a non-Play purchase is EXTERNAL before hasPurchase is checked, and
        // being offline gives SUB_DEFAULT without querying purchases at all.
        if (!status.isPlayPurchase) {
            return SubscriptionType.EXTERNAL
        }
        if (!status.hasPurchase) {
            return SubscriptionType.NONE
        }
        if (!(connectivity as ModelProvider).isConnected()) {
            return SubscriptionType.SUB_DEFAULT
        }
        // A null period or any value other than monthly or yearly maps to SUB_DEFAULT.
        return when (getActivePeriod()) {
            SubscriptionPeriod.MONTHLY -> SubscriptionType.SUB_MONTHLY
            SubscriptionPeriod.YEARLY -> SubscriptionType.SUB_YEARLY
            else -> SubscriptionType.SUB_DEFAULT
        }
    }

    override fun onResult() {
        // Re-dispatching makes canHandle re-read host.verificationState, which shows or drops the
        // verification-failed card.
        eventBus.dispatch(LauncherPrompt.PURCHASE_VERIFICATION_FAILED, this)
    }

    override suspend fun onResult(purchases: Collection<Purchase>) {
    }

    // the remote config changed (PreferenceStoreImpl.listeners): the promotion may show now
    override fun onSettingsChanged() {
        eventBus.dispatch(LauncherPrompt.PRO_PROMOTION, this)
    }

    // the account's entitlement changed (ProBadgeTracker.listeners): the promotion may show or hide now
    override fun onEntitlementChanged(entitlement: Entitlement) {
        eventBus.dispatch(LauncherPrompt.PRO_PROMOTION, this)
    }

    // re-checks the pro state after a change (the debug override): the pro notices and the
    // entitlement listeners re-read it
    fun updateProState(entitlement: Entitlement?, origin: PurchaseOrigin) {
        eventBus.dispatch(LauncherPrompt.PRO_PROMOTION, this)
        // When no entitlement is given, the replacement copies proOverride into its first two
        // flags and sets the third to false.
        entitlements.onPurchaseStateChanged(entitlement ?: Entitlement(proOverride, proOverride, false))
    }

    companion object

    /** The remote settings store (the registry's SettingsStore4; the membership sheet reads its flags). */
    fun getRemoteSettings(): SettingsStore4 =
        ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(SettingsStore4::class.java), null) as SettingsStore4

    /** The purchase button and screen for [origin] (QuickAction id 20 shows the screen from its view). */
    fun purchaseFlow(shortenText: Boolean, origin: PurchaseOrigin): PurchaseFlow =
        PurchaseFlow(createPurchaseButton(shortenText, origin), PurchaseFlow.Screen { view -> openPurchaseScreen(view, origin) })

    /** The Pro state: the products of the purchases the billing repository last loaded. */
    val proState: ProState?
        get() = ProState((billingRepository as BillingRepositoryImpl).loadedPurchases.map { it.sku }.toSet())

    /** Whether the user holds Pro (a subscription). */
    fun proStatus(): Boolean = entitlements.hasSubscription()

    /** Whether a promotion's offer is running. */
    fun offerStatus(): Boolean = promotion != null
}
