/*
 * Hands the owner's request on to its debugTools.showSupportInfo(), adding no logic of its own.
 */
package app.launcher

suspend fun UpdateInfoCollector(owner: SecretCommandHandler) {
    owner.debugTools.showSupportInfo()
}
