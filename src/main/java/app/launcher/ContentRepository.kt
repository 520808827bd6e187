package app.launcher

import kotlinx.coroutines.delay

/**
 * The content repository. Its server calls retry after a connection failure: [awaitRetry] is the
 * pause before the next attempt (ServerErrorRetryJob).
 */
class ContentRepository {
    /** Suspends for the retry interval before a failed server call is tried again. */
    suspend fun awaitRetry() {
        delay(RETRY_DELAY_MS)
    }

    /** The account repository (the registry hands ModelProvider out as LockScreenDefaults); fetchItemInfoCoroutine reads its account. */
    val provider: LockScreenDefaults by lazy { ServiceLocator.koin().get<LockScreenDefaults>() }

    /** The registry's application scope, where ActionLambda 3 launches FetchItemInfoCoroutine (looked up when first launched in). */
    @JvmField val scope: kotlinx.coroutines.CoroutineScope = object : kotlinx.coroutines.CoroutineScope {
        override val coroutineContext get() = ServiceLocator.koin().get<kotlinx.coroutines.CoroutineScope>().coroutineContext
    }

    /** The registry's dialog host (DialogManager) the account dialogs are shown with. */
    val callbacks: DialogManager by lazy { ServiceLocator.koin().get<DialogManager>() }

    /**
     * Opens the external purchase of [itemKey] for [request]'s account: the backend's checkout call
     * (ExternalPurchaseTask's `external-purchases/checkout`) gives the checkout page, opened in the browser. When the
     * backend can't be reached it ends the way fetchItemInfoCoroutine's own failure path does, with the account dialog.
     */
    suspend fun fetchInfo(request: ItemRequest, itemKey: ItemKey) {
        val client = ServiceLocator.koin().get<LocationCache>() as ApiClient
        val source = PurchaseSource(client, WeatherRequester(client.context, ServiceLocator.koin().get<android.content.SharedPreferences>()))
        val checkout = try {
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { RequestExecutionHandleTask(source, itemKey, request) }
        } catch (e: dralalio.launcher.util.exception.ServerConnectionException) {
            callbacks.showDialog(DialogContinuation(22, this))
            return
        }
        ViewUtils.launchIntent(client.context, android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(checkout.checkoutUrl)), null)
    }

    /** The consumers told of each fetched update (updateStateContinuation publishes to them through StateHub). */
    val target: MutableList<SnapshotConsumer> = java.util.concurrent.CopyOnWriteArrayList()

    /** The last update fetched and published. */
    var lastUpdate: Update? = null

    /** A reload's force flag while its update is fetched; cleared once the update is published. */
    var pendingUpdate: Boolean? = null

    /** Fetches the repository's update: the signed-in account as the provider holds it now. */
    suspend fun fetchUpdate(): Update = Update((provider as ModelProvider).fetchAccount())

    /**
     * Fetches and publishes an update (updateStateContinuation); without [force], not while one is pending or
     * once one has been published.
     */
    suspend fun reload(force: Boolean) {
        if (!force && (pendingUpdate != null || lastUpdate != null)) {
            return
        }
        pendingUpdate = force
        updateStateContinuation(this)
    }

    /** The Play Billing repository the services' pro entries are loaded from (MapResultMapper). */
    val entryLoader: EventTracker by lazy { ServiceLocator.koin().get<EventTracker>() }

    /** The Pro purchase manager (the registry's KeyHandler). */
    val purchaseManager: KeyHandler by lazy { ServiceLocator.koin().get<KeyHandler>() }

    /** Drops the billing connection and starts a new one. */
    fun reconnect() {
        entryLoader.resetConsent()
    }

    /** Whether [productId] is unlocked outside Play: the signed-in account's entitlement is active. */
    fun isUnlocked(productId: String): Boolean =
        (provider as ModelProvider).fetchAccount()?.entitlement?.active == true

    companion object {
        /** The pause between a failed server call and its retry. */
        const val RETRY_DELAY_MS = 5000L
    }
}

/** DialogController.showDialog as the Kotlin callers write it (`manager.showDialog(setup)`). */
fun DialogManager.showDialog(setup: (Any?) -> Any?): DialogHost = DialogController.showDialog(this, setup)
