package app.launcher

import dralalio.launcher.savesystem.Database
import java.util.concurrent.Executors

// The types Request.kt's slots hold (its builders and cancel form); no other file names them.

/** The second slot's set in Request's plain form. */
typealias EntrySet = java.util.LinkedHashSet<Any?>

/** A crash exception's frames. */
typealias FrameList = List<CrashFrame>

/** The exception that caused a crash exception: an exception record itself. */
typealias ExceptionInfo = ExceptionData

/** The scopes of Request's sign-in form (the plain form's first slot is that list). */
typealias ScopeSet = java.util.ArrayList<*>

/** What a provider-factory Request is configured with (its first form's target). */
interface ModuleConfig

/** The owner of a store Request loads from the database ([load], run by DispatchBlock kind 24). */
fun interface StoreOwner {
    fun load(database: Database): Any?
}

/** A view's running special effect (an animation) that is told when it ends. */
fun interface ViewEffect {
    fun complete()
}

/** What runs a view's special effects (Request's view form keeps it). */
interface EffectController

/** The pending change a view's effect belongs to (Request's view form logs it). */
interface PendingChange

/** A task scheduler running its tasks one at a time on its own thread; [runTask] waits for the task. */
class QueuedScheduler : TaskScheduler {
    private val executor = Executors.newSingleThreadExecutor()

    fun runTask(id: Int, block: Runnable) {
        executor.submit(block).get()
    }
}

/** Where a scheduled block leaves its result (Request.fetchResult). */
class ResultSlot {
    @JvmField var value: Any? = null
}

/** A block run on a QueuedScheduler for a Request; kind 24 loads the request's store from its database into [result]. */
class DispatchBlock(private val owner: Request, private val kind: Int, private val result: ResultSlot) : Runnable {
    override fun run() {
        when (kind) {
            24 -> result.value = (owner.target as StoreOwner).load(owner.first as Database)
            else -> throw IllegalArgumentException("Unknown block $kind")
        }
    }
}
