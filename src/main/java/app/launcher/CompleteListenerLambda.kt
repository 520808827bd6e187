package app.launcher

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import kotlinx.coroutines.launch

/**
 * Play task completion listeners by [kind]; 1 (ReviewPrompt.requestReview): when the review flow request succeeded, shows
 * the in-app review on the current activity through RequestReviewFlow (stores when the rate prompt was shown, logs it).
 */
class CompleteListenerLambda(val kind: Int, val owner: Any) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        val prompt = owner as ReviewPrompt
        if (!task.isSuccessful) return
        prompt.logger.launch {
            val activity = (prompt.scope as ActivityNavigator).awaitWeakActivityReference().get() ?: return@launch
            @Suppress("UNCHECKED_CAST")
            (RequestReviewFlow(prompt, task, null) as suspend (Any) -> Any?).invoke(activity)
        }
    }
}
