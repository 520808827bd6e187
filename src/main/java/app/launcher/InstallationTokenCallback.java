package app.launcher;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The "installationtoken" command's answer (kind 3): shows the installation's token in the debug tools' dialog, or
 * hands the failure to their error handler.
 */
public final class InstallationTokenCallback implements OnCompleteListener<String> {
    public final int kind;
    public final DiagnosticsController debugTools;

    public InstallationTokenCallback(int kind, DiagnosticsController debugTools) {
        this.kind = kind;
        this.debugTools = debugTools;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful()) {
            DialogController.showDialog(this.debugTools.getDialogManager(), new InfoDialog("Installation token", 0, task.getResult()));
            return;
        }
        Exception failure = task.getException();
        ((ErrorHandler) this.debugTools.errorHandlerLazy.getValue()).handleError(failure != null ? failure : new IllegalStateException("No token"), null);
    }
}
