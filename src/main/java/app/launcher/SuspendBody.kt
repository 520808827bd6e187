package app.launcher

/**
 * A suspending body run with one value (ResumableContinuation is its frame: a resumed frame re-enters [invoke]
 * with a null value and reads its state from the frame).
 */
fun interface SuspendBody {
    suspend fun invoke(value: Any?): Any?
}
