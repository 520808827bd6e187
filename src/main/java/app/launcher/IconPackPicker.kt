package app.launcher

import android.content.Context
import android.content.SharedPreferences

/**
 * The account presenter (a registry singleton): refreshes the
 * signed-in account, signs it out (the force-sign-out button) and keeps the one-shot tip flags.
 */
open class IconPackPicker(
    @JvmField val context: Context,
    /** The registry's account state (the [BillingHost]). */
    @JvmField val config: LockScreenDefaults,
    /** Analytics the tip dismissals are logged to. */
    @JvmField val tipId: ProStore,
) {
    @JvmField val tipRegistry = TipRegistry()

    /** Re-publishes the stored account so its listeners refresh ("refreshaccountdata"). */
    fun refresh() {
        val accounts = config as? ModelProvider ?: return
        accounts.setAccountInfo(accounts.fetchAccount())
    }

    /** Force sign-out: forgets the account and clears the log-in-again prompt flag (as SaveLoginPromptFlag does). */
    suspend fun notifyAsync() {
        config.onShow(false)
    }

    /** Sign-out from the membership sheet (WaitCoroutine.kt): the same as the force sign-out. */
    suspend fun pick() = notifyAsync()

    /** Asks for an e-mail address in the text input dialog (SettingsActionHandler kind 1); null when it was dismissed. */
    suspend fun askForEmail(
        title: String,
        initialText: String? = null,
        dialogManager: DialogManager = ServiceLocator.koin().scopeRegistry.rootScope
            .get(null, ClassKey.of(DialogManager::class.java), null) as DialogManager
    ): String? {
        val answer = kotlin.jvm.internal.Ref.ObjectRef<String?>()
        launcher.DialogHelper.showAndAwait(
            dialogManager,
            SettingsActionHandler(title, initialText, answer, this, RegexFilter(android.util.Patterns.EMAIL_ADDRESS))
        )
        return answer.element
    }

    /**
     * Stores [email] (null removes it) on the signed-in account: the backend keeps it (`verify-email`,
     * [ModelProvider.process], an empty address for a removal), then the local account; a refused call goes to the
     * error handler and changes nothing. [saveImmediately] has no other effect here.
     */
    suspend fun saveEmail(email: String?, saveImmediately: Boolean) {
        val host = config as BillingHost
        val account = host.currentAccount() ?: return
        try {
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { host.process(email ?: "", emptyList()) }
        } catch (e: dralalio.launcher.util.exception.VeException) {
            ServiceLocator.koin().get<ErrorHandler>().handleError(e, null)
            return
        }
        BillingHost.update(
            host,
            AccountInfo(account.userId, email, email ?: account.emailOrUsername, account.entitlement, account.state, account.getAccountType(), account.sessionToken)
        )
    }

    /** One-shot flags (bits): [tryAcquire] sets [bit] when [set] and says whether it was not set yet. */
    class TipRegistry {
        private var bits = 0

        @Synchronized
        fun tryAcquire(set: Boolean, bit: Int): Boolean {
            val fresh = bits and bit == 0
            if (set) bits = bits or bit
            return fresh
        }
    }

    /**
     * Hands the registry's account to [collector] unless the collector already has it ([previous]) (the account
     * repository's collect); the account held comes back. FlowContinuation is its frame.
     */
    suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<AccountInfo?>, previous: AccountInfo?): AccountInfo? =
        (config as ModelProvider).collect(collector, previous) as AccountInfo?
}

/** The account state's prefs (the log-in-again flag lives there): LaunchActionSuspend's default mode. */
val LockScreenDefaults.onTimeTick: SharedPreferences
    get() = (this as BillingHost).settings

/** Sign-out (the link-purchase dialog's button): forgets the account and stores whether to ask to log in again. */
fun LockScreenDefaults.onShow(askToLogInAgain: Boolean) {
    val host = this as BillingHost
    BillingHost.update(host, null)
    host.settings.edit().putBoolean(BillingHost.ASK_USER_TO_LOG_IN_AGAIN, askToLogInAgain).apply()
}
