package app.launcher

import kotlin.coroutines.Continuation

class SyncCoroutine(private val syncer: SyncController) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    /** The job a settings module launches in its scope (DismissRunnable kind 5): runs the module's sync step. */
    constructor(module: DiModuleB, completion: Continuation<*>?) : this(module.syncer)

    suspend fun run() {
        // Runs only the controller's current step, suspending until it finishes.
        syncer.step.execute()
    }

    /** Run as a launched block (scope, continuation): runs [run] with the launch's continuation. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val body: suspend () -> Unit = { run() }
        return (body as kotlin.jvm.functions.Function1<Continuation<Unit>, Any?>).invoke(completion as Continuation<Unit>)
    }
}
