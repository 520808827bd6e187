package app.launcher

import kotlin.coroutines.Continuation

/**
 * A launch block written as a class (the options sheet's jobs, `new X(owner, .., null)` in Java): kotlinx's launch
 * runs it as the suspend block `run`; the trailing continuation argument of its Java constructors is the unused
 * completion of the R8 form.
 */
abstract class LaunchBlock : Function2<Any?, Any?, Any?> {
    abstract suspend fun run()

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (suspend { run() } as (Continuation<Unit>) -> Any?).invoke(completion as Continuation<Unit>)
}
