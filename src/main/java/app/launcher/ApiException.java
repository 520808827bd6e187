package app.launcher;

/**
 * The launcher's backend answered a request with an error (LauncherActionContinuation kind 7
 * shows it in an ErrorDialogSpec).
 */
public class ApiException extends RuntimeException {
    public ApiException(String message) {
        super(message);
    }
}
