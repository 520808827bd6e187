package app.launcher

import java.util.concurrent.ExecutorService
import kotlin.coroutines.suspendCoroutine

internal suspend fun ScreenWakeCoroutine(owner: LockScreenController) {
	// Sends the power key event and waits for the command result.
	val succeeded = suspendCoroutine<Boolean> { continuation ->
		val commands = arrayOf("input keyevent 26")
		val executor: ExecutorService = ExecutorHolder.tracker
		val job = PendingCommandJob()
		job.sources.add(CommandSource(commands))
		job.submit(UiExecutor.executor, CommandResultCallback(continuation))
	}

	// Nothing else happens on success. On failure, removeEnabled decides which dialog is shown.
	if (succeeded)
		return

	if (LockScreenController.removeEnabled) {
		owner.dialogController.showDialog(DialogContinuation(13, owner))
	} else {
		owner.dialogController.showDialog(DialogAction.NONE)
	}
}
