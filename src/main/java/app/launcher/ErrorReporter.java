package app.launcher;

/**
 * The error reporter as the registry hands it out: the dialog manager that shows error dialogs
 * (ErrorHandler passes it to DialogController.showDialog). Its static report is ErrorLogger's log:
 * the exception goes to the local trace and to crash reporting.
 */
public interface ErrorReporter extends DialogManager {
    static void report(Exception e) {
        ErrorLogger.log(e);
    }
}
