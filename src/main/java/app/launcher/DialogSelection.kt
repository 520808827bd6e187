package app.launcher

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Kotlin callers' spelling of DialogController.getSelectedOption (a Java static taking the
 * continuation): shows the dialog [create] builds and suspends until a button is chosen.
 */
suspend fun DialogManager.getSelectedOption(create: kotlin.jvm.functions.Function1<*, *>): Enum<*> =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        DialogController.getSelectedOption(this, create, continuation)
    }
