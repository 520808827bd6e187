package common;

/** Kotlin's companion object of OwnNotificationDismissedReceiver (OwnNotificationDismissedReceiver.Companion); no caller reads a member. */
public final class ReceiverCompanion {
}
