/*
 * When invoked, suspends while the handler's debug tools build a debug report.
 */
package app.launcher

class StackDeleteLambda(private val repository: SecretCommandHandler) {
    suspend operator fun invoke() {
        repository.debugTools.buildDebugReport()
    }
}
