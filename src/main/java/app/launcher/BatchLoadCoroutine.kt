package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BatchLoadCoroutine(owner: AccountAccessor) {
	val prefs = owner.settings
	val snapshot = AppsSnapshot(owner, prefs.primary, prefs.secondary, prefs.tertiary, prefs.quaternary)
	// The change check runs on the IO dispatcher, and its results are applied after returning to
	// the caller's context.
	val result = withContext(Dispatchers.IO) { CheckAppsChangedTask(snapshot) }

	owner.enabled = result.enabled

	// Empty groups are skipped, and the others are applied in the order 4, 2, 1, 3.
	if (!result.secondary.isEmpty())
		owner.applyAccounts(AccountAccessor.toAccounts(owner, result.secondary), 4)

	if (!result.tertiary.isEmpty())
		owner.applyAccounts(AccountAccessor.toAccounts(owner, result.tertiary), 2)

	if (!result.primary.isEmpty())
		owner.applyAccounts(AccountAccessor.toAccounts(owner, result.primary), 1)

	if (!result.quaternary.isEmpty())
		owner.applyAccounts(AccountAccessor.toAccounts(owner, result.quaternary), 3)
}
