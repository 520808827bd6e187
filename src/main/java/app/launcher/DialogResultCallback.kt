package app.launcher

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * The setup of a dialog whose caller waits for its answer (dialogFlowContinuation kind 1, DialogFlowCoroutine kind 0):
 * runs the caller's [setup] on the builder, then makes the main button resume [continuation] with POSITIVE and the
 * cancel button with NEGATIVE, each after the button's own callback (the main button is the message button when one
 * is set, as DialogHost wires it).
 */
class DialogResultCallback(
    private val setup: kotlin.jvm.functions.Function1<*, *>,
    private val continuation: CancellableContinuation<Any?>,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(builder: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (setup as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(builder)
        if (builder is DialogBuilder) {
            if (builder.message != null) {
                builder.negativeCallback = answer(builder.negativeCallback, DialogButton.POSITIVE)
            } else {
                builder.positiveButtonCallback = answer(builder.positiveButtonCallback, DialogButton.POSITIVE)
            }
            builder.cancelCallback = answer(builder.cancelCallback, DialogButton.NEGATIVE)
        }
        return Unit
    }

    private fun answer(target: DialogCallback?, button: DialogButton): DialogCallback = DialogCallback { sheet, view, completion ->
        val result = target?.invoke(sheet, view, completion) ?: Unit
        if (continuation.isActive) continuation.resume(button)
        result
    }
}
