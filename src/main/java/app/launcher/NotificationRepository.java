package app.launcher;

/**
 * The notification store DeferredSource is handed and keeps; it is the dialog manager the batched
 * notifications dialog is presented on (AwaitAndNotifyCoroutine). No file reads a member.
 */
public interface NotificationRepository extends DialogManager {
}
