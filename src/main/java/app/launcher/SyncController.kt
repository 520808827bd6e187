package app.launcher

// A sync's controller: holds the step that runs next (SyncCoroutine runs it); whoever drives the sync sets it.
class SyncController(@JvmField var step: SyncStep)

// One step of a sync: suspends until its work is done.
fun interface SyncStep {
    suspend fun execute()
}
