package app.launcher

import android.content.SharedPreferences
import com.android.billingclient.api.PurchaseHistoryRecord
import dralalio.launcher.backend.model.common.LoginRequest
import dralalio.launcher.backend.model.common.LoginResponse
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.HttpUrl
import okhttp3.Request
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The account state: the account repository [ModelProvider] (the signed-in account, null when none)
 * and the "ask the user to log in again" flag in [settings]; account requests go through [apiClient]
 * (the HTTP client, `ApiClient`). The account (its session and user data) is kept in [accountFile] and read back when
 * the app starts anew.
 */
class BillingHost @JvmOverloads constructor(
    @JvmField val settings: SharedPreferences,
    @JvmField val apiClient: LocationCache,
    /** The files dir's niagarald_data (StoredFileName 0, which the "token" command shows); null keeps nothing. */
    @JvmField val accountFile: File? = null,
) : ModelProvider() {
    init {
        if (accountFile?.exists() == true) {
            val data = Json.parseToJsonElement(accountFile.readText()).jsonObject
            accountInfo = accountOf(data, data["session"]?.jsonPrimitive?.contentOrNull)
        }
    }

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

    /** Sets the "ask the user to log in again" flag ([waitForFlag] hears it); false once the account needs no new login. */
    fun updateState(askToLogIn: Boolean) {
        settings.edit().putBoolean(ASK_USER_TO_LOG_IN_AGAIN, askToLogIn).apply()
    }

    /**
     * Signs in with a Play purchase: `POST login` with [LoginRequest] (the purchase's token and product, this device's
     * id, the current session as the old token), then reads the new session's `user-data` and keeps it as the account
     * (its listeners hear of the entitlement). Throws as [ApiClient.execute] does (an unknown purchase is refused there).
     */
    fun loginWithPurchase(purchase: PurchaseHistoryRecord, deviceId: String, json: Json) {
        val url = HttpUrl.Builder()
        ApiRequestKt.configure(url, false)
        url.addPathSegment("login")
        val client = apiClient as ApiClient
        val oldToken = currentAccount()?.sessionToken
        val body = LoginRequest(if (oldToken == null) 7 else 15, purchase.purchaseToken, purchase.products.first(), deviceId, oldToken)
        @Suppress("UNCHECKED_CAST")
        val request = client.buildPostRequest(url.build(), body, LoginRequest.`$serializer`.INSTANCE as KSerializer<Any>,
            "Accept", "application/json", false)
        @Suppress("UNCHECKED_CAST")
        val response = client.executeRequest(request, LoginResponse.`$serializer`.INSTANCE as KSerializer<LoginResponse>)
        val session = response.signInToken ?: throw IllegalStateException(response.err ?: "login refused")
        update(this, fetchUserData(session, json))
    }

    /**
     * Signs in with the first of [purchases] on the IO dispatcher of [scope] unless the account already holds a
     * subscription; a refused or failed login is reported and leaves the account as it was.
     */
    fun loginWithPurchases(scope: CoroutineScope, purchases: List<PurchaseHistoryRecord>, deviceId: String, json: Json): Job? {
        val purchase = purchases.firstOrNull { it.products.isNotEmpty() } ?: return null
        if (currentAccount()?.entitlement?.subscribed == true) return null
        return scope.launch(Dispatchers.IO) {
            try {
                loginWithPurchase(purchase, deviceId, json)
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
        }
    }

    /**
     * Reads the signed-in account again (`user-data`) on the IO dispatcher of [scope]: the backend answers its entitlement
     * from the purchase it signed in with. A failed read is reported and leaves the account as it was.
     */
    fun refreshAccount(scope: CoroutineScope, json: Json): Job? {
        val session = currentAccount()?.sessionToken ?: return null
        return scope.launch(Dispatchers.IO) {
            try {
                update(this@BillingHost, fetchUserData(session, json))
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
        }
    }

    /** The account of [session] as the backend's `user-data` gives it. Throws as [LocationCache.fetch] does. */
    fun fetchUserData(session: String, json: Json): AccountInfo {
        val url = HttpUrl.Builder()
        ApiRequestKt.configure(url, false)
        url.addPathSegment("user-data")
        val request = Request.Builder().url(url.build()).header(RequestHolder.SESSION_HEADER, session).build()
        val data: JsonObject = apiClient.fetch(request) { body: String -> json.parseToJsonElement(body).jsonObject }
        return accountOf(data, session)
    }

    /** The account of a `user-data` answer (or of [accountFile]) signed in with [session]. */
    private fun accountOf(data: JsonObject, session: String?): AccountInfo {
        val email = data["email"]?.jsonPrimitive?.contentOrNull
        return AccountInfo(
            UUID.fromString(data.getValue("userId").jsonPrimitive.content),
            email,
            email ?: data.getValue("username").jsonPrimitive.content,
            Entitlement(flag(data, "pro"), flag(data, "subscribed"), flag(data, "internal")),
            AccountInfo.State(flag(data, "premium")),
            data["accountType"]?.jsonPrimitive?.int ?: 0,
            session,
        )
    }

    private fun flag(data: JsonObject, name: String): Boolean = data[name]?.jsonPrimitive?.boolean ?: false

    companion object {
        const val ASK_USER_TO_LOG_IN_AGAIN = "dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN"

        /** Replaces the signed-in account and keeps it in [accountFile] (null signs out and forgets it). */
        @JvmStatic
        fun update(host: BillingHost, account: AccountInfo?) {
            host.accountInfo = account
            host.accountFile?.let { file -> if (account == null) file.delete() else file.writeText(buildJsonObject {
                put("userId", account.userId.toString())
                put("email", account.email)
                put("username", account.emailOrUsername)
                put("pro", account.entitlement?.active == true)
                put("subscribed", account.entitlement?.subscribed == true)
                put("internal", account.entitlement?.internalEnabled == true)
                put("premium", account.state?.isPremium == true)
                put("accountType", account.accountType)
                put("session", account.sessionToken)
            }.toString()) }
        }
    }
}
