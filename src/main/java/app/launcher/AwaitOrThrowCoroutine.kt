/*
 * Collects the activity's request count flow. A zero count reports an empty topic through
 * callbacks. Any other count hides the status text, enables the main button and refreshes the
 * input state.
 */
package app.launcher

import androidx.core.view.isVisible

suspend fun ReplyInputController.awaitOrThrow() {
    (activity as ActivityNavigator).requestFlow.collect { count ->
        if (count == 0) {
            callbacks.onTopicEmpty()
        } else {
            binding.statusText.isVisible = false
            binding.mainButton.apply {
                isEnabled = true
                setOnClickListener {
                    internalExecutor(null)
                }
            }
            updateInputComponentsState()
        }
    }
}
