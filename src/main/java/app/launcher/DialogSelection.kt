package app.launcher

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Kotlin callers' spelling of DialogController.getSelectedOption (a Java static taking the
 * continuation): shows the dialog [create] (a Function1 over the DialogBuilder) builds and suspends until a button is chosen.
 */
suspend fun DialogManager.getSelectedOption(create: Any): Enum<*> =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        DialogController.getSelectedOption(this, create as (Any?) -> Any?, continuation)
    }
