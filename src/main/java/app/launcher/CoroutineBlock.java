package app.launcher;

/**
 * The block a SuspendBody frame (ResumableContinuation) holds while suspended: a suspend block in its compiled
 * form, (receiver, continuation) -> result.
 */
public interface CoroutineBlock extends kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<Object>, Object> {
}
