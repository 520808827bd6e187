package app.launcher

class SyncCoroutine(private val syncer: SyncController) {
    suspend fun run() {
        // Runs only the controller's current step, suspending until it finishes.
        syncer.step.execute()
    }
}
