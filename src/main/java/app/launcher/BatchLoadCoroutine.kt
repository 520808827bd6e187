/*
 * Checks for app changes on the IO dispatcher using a snapshot of the owner, then applies the
 * results back on the caller's context.
 */
package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BatchLoadCoroutine(owner: AppComponents3) {
	val snapshot = SetupContext(owner)
	val result = withContext(Dispatchers.IO) { CheckAppsChangedTask(snapshot)(this) }

	owner.enabled = result.enabled

	// Each non-empty set is applied in this fixed order with its own code: 4, 2, 1, then 3.
	if (!result.secondarySet.isEmpty())
		owner.applyAccounts(AppComponents3.toAccounts(owner, result.secondarySet), 4)

	if (!result.tertiarySet.isEmpty())
		owner.applyAccounts(AppComponents3.toAccounts(owner, result.tertiarySet), 2)

	if (!result.primarySet.isEmpty())
		owner.applyAccounts(AppComponents3.toAccounts(owner, result.primarySet), 1)

	if (!result.quaternarySet.isEmpty())
		owner.applyAccounts(AppComponents3.toAccounts(owner, result.quaternarySet), 3)
}
