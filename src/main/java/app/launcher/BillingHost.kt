package app.launcher

import android.content.SharedPreferences
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The account state: the account repository [ModelProvider] (the signed-in account, null when none)
 * and the "ask the user to log in again" flag in [settings]; account requests go through [apiClient]
 * (the HTTP client, `ApiClient`).
 */
class BillingHost(
    @JvmField val settings: SharedPreferences,
    @JvmField val apiClient: LocationCache,
) : ModelProvider() {
    fun currentAccount(): AccountInfo? = accountInfo

    /** Suspends until the login prompt flag holds [value]; returns at once when it already does. */
    suspend fun waitForFlag(value: Boolean) {
        if (settings.getBoolean(ASK_USER_TO_LOG_IN_AGAIN, false) == value) return
        suspendCancellableCoroutine<Unit> { cont ->
            val done = AtomicBoolean(false)
            val listener = object : SharedPreferences.OnSharedPreferenceChangeListener {
                override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String?) {
                    check(prefs)
                }

                fun check(prefs: SharedPreferences) {
                    if (prefs.getBoolean(ASK_USER_TO_LOG_IN_AGAIN, false) == value && done.compareAndSet(false, true)) {
                        prefs.unregisterOnSharedPreferenceChangeListener(this)
                        cont.resume(Unit)
                    }
                }
            }
            settings.registerOnSharedPreferenceChangeListener(listener)
            cont.invokeOnCancellation { settings.unregisterOnSharedPreferenceChangeListener(listener) }
            // A change made before the listener was registered is seen here.
            listener.check(settings)
        }
    }

    companion object {
        const val ASK_USER_TO_LOG_IN_AGAIN = "dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN"

        /** Replaces the signed-in account (null signs out). */
        @JvmStatic
        fun update(host: BillingHost, account: AccountInfo?) {
            host.accountInfo = account
        }
    }
}
