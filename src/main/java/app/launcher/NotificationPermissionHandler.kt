package app.launcher

import android.Manifest
import dralalio.launcher.dialog.DialogManagerImpl
import dralalio.launcher.notification.NotificationListener
import kotlinx.coroutines.CoroutineScope

fun notificationSetupTask(
  listener: NotificationListener,
  setup: OnboardingViewModel
): suspend CoroutineScope.() -> Unit = task@{
  // Permission and silent-batching setup only run while the listener has no summary batcher; the step
  // action is submitted either way.
  if (listener.summaryBatcher == null) {
    if (SdkChecks.ATLEAST_T &&
      !BaseCodec.requestPermission(setup.activity, Manifest.permission.POST_NOTIFICATIONS)
    ) {
      // A denied permission ends the task before any step action is submitted.
      return@task
    }
    PrefUtils.putBoolean(setup.preferences, "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", true)
  }
  (setup.dialogManager as DialogManagerImpl).submit(SetupStepAction(setup, 6))
}
