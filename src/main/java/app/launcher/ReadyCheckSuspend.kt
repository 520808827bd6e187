/*
 * Suspending action that hands the stored AccountInfo to the owner's handler via updatePatterns.
 */
package app.launcher

class ReadyCheckSuspend(
    private val owner: ReadyCheckOwner,
    private val request: AccountInfo
) {
    suspend operator fun invoke() {
        val handler = owner.handler
        handler.updatePatterns(request)
    }
}
