package app.launcher

import android.view.View

/**
 * The reply input as awaitOrThrow drives it: the activity whose navigator's requests it follows, its callbacks, its
 * views, the executor its main button starts and the refresh of its input components.
 */
interface ReplyInputController {
    val activity: Any
    val callbacks: ReplyInputCallbacks
    val binding: ReplyInputBinding
    val internalExecutor: (Any?) -> Unit

    fun updateInputComponentsState()
}

/** Told when the reply input's topic has no requests left (awaitOrThrow). */
fun interface ReplyInputCallbacks {
    fun onTopicEmpty()
}

/** The reply input's views: the status line and the main button. */
class ReplyInputBinding(val statusText: View, val mainButton: View)
