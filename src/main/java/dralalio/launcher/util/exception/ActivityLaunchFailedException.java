package dralalio.launcher.util.exception;

/**
 * An activity could not be started (not found, not exported, refused); callers catch it to fall
 * back to another target, such as the app's store page.
 */
public class ActivityLaunchFailedException extends RuntimeException {
    public ActivityLaunchFailedException() {
    }

    public ActivityLaunchFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
