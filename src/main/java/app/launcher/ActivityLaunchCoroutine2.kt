package app.launcher

import android.app.Activity

/**
 * The same consumer instance is passed to the dialog service and to the query task, so both act on
 * one shared object.
 */
suspend fun ActivityLaunchCoroutine2(scope: EmitterScope, service: ServiceContainer, activity: Activity) {
    // Register the consumer with the dialog service for this activity.
    val consumer = DispatchConsumer(1, scope)
    service.dialogService.show(activity, DialogParams(6), consumer)

    // Suspend on the scope together with a task that also holds the consumer.
    val firstFragmentTask = LauncherQueryTask(service, 0, consumer)
    CoroutineUtils.runTask(scope, firstFragmentTask)
}
