/*
 * Sends the power key event through a shell job, and if the reported result is false, shows a
 * dialog chosen by lock-screen support.
 */
package app.launcher

import com.topjohnwu.superuser.Shell
import com.topjohnwu.superuser.internal.CommandSource
import com.topjohnwu.superuser.internal.PendingJob
import com.topjohnwu.superuser.internal.UiThreadHandler
import java.util.concurrent.ExecutorService
import kotlin.coroutines.suspendCoroutine

internal suspend fun ScreenWakeCoroutine(owner: AccessibilityContext) {
	// Sends the power key event and waits for the command result.
	val succeeded = suspendCoroutine<Boolean> { continuation ->
		val commands = arrayOf("input keyevent 26")
		val executor: ExecutorService = Shell.EXECUTOR
		val job = PendingJob()
		job.sources.add(CommandSource(commands))
		// The callback resumes the suspended coroutine with a Boolean, delivered through the UI
		// thread executor.
		job.submit(UiThreadHandler.executor, CommandResultCallback(continuation))
	}

	if (succeeded)
		return

	// A failed wake leads to either a continuation dialog or no action.
	if (AccessibilityContext.lockScreenSupported) {
		owner.host.showDialog(DialogContinuation(13, owner))
	} else {
		owner.host.showDialog(DialogAction.NONE)
	}
}
