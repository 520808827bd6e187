/*
 * Calls the owner's waitForFlag with true and returns when it does.
 */
package app.launcher

internal suspend fun FlagWaitCoroutine(owner: BillingHost) {
	owner.waitForFlag(true)
}
