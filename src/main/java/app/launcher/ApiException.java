package app.launcher;

/**
 * The launcher's backend answered a request with an error (LauncherActionContinuation kind 7
 * shows it in the data request's error dialog, ErrorDialogSpec: CallbackFunction kind 13).
 */
public class ApiException extends RuntimeException {
    public ApiException(String message) {
        super(message);
    }
}
