/*
 * Turns off the log-in prompt on the store's config, cast to BillingHost.
 */
package app.launcher

internal class StoreValueCollector(
    private val store: SecretCommandHandler,
) {

    suspend fun collect() {
        val initialConfig = store.configLazy.value as BillingHost
        initialConfig.updateState(askToLogIn = false)
    }
}
