/*
 * Runs one remote API call and routes its outcome into a TaskCompletionSource. doExecute hands the
 * request's client and the completion source to the held SheetSettler, which completes the task
 * itself. A RemoteException becomes a Status and then an ApiException or ResolvableApiException
 * through onFailure, while a RuntimeException is set on the task directly. A DeadObjectException
 * is rethrown unchecked so the caller sees the dead connection. notifyResult records the source in
 * the ServiceHelper's map and adds a ResultListener to its task.
 */
package app.launcher;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class ApiCallTask extends RemoteTask {
    public final ListenerHolder listenerHolder;
    public final SheetSettler method;
    public final TaskCompletionSource taskSource;

    public ApiCallTask(int i, SheetSettler sheetSettler, TaskCompletionSource taskCompletionSource, ListenerHolder listenerHolder) {
        super(i);
        this.taskSource = taskCompletionSource;
        this.method = sheetSettler;
        // Kind 2 calls may not auto-resolve missing features, so this combination is rejected once
        // taskSource and method are already set.
        if (i == 2 && sheetSettler.pendingSettle) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
        this.listenerHolder = listenerHolder;
    }

    @Override // app.launcher.RemoteTask
    public final void doExecute(Request request) {
        try {
            this.method.execute(request.client, this.taskSource);
        } catch (DeadObjectException e) {
            // A dead connection is passed on to the caller unchanged
            throw sneakyThrow(e);
        } catch (RemoteException e) {
            // wrapRemoteException turns the exception into a Status, which onFailure reports as an
            // ApiException.
            onFailure(RemoteTask.wrapRemoteException(e));
        } catch (RuntimeException e2) {
            this.taskSource.setException(e2);
        }
    }

    @Override // app.launcher.RemoteTask
    public final FeatureFlag[] getRequiredFeatures(Request request) {
        // The cast throws ClassCastException unless behavior really holds a FeatureFlag array.
        return (FeatureFlag[]) this.method.behavior;
    }

    @Override // app.launcher.RemoteTask
    public final boolean shouldAutoResolve(Request request) {
        return this.method.pendingSettle;
    }

    @Override // app.launcher.RemoteTask
    public final void notifyResult(ServiceHelper serviceHelper, boolean z) {
        ((Map) serviceHelper.secondary).put(this.taskSource, Boolean.valueOf(z));
        TaskCompletionSource taskCompletionSource = this.taskSource;
        taskCompletionSource.task.addListener(new ResultListener(serviceHelper, 5, taskCompletionSource));
    }

    @Override // app.launcher.RemoteTask
    public final void onFailure(Status status) {
        // This throws NullPointerException on a null holder before any exception is set on the
        // task.
        this.listenerHolder.getClass();
        // A non-null PiwGYGPKK09H17 on the status selects ResolvableApiException; otherwise a
        // plain ApiException is used.
        this.taskSource.setException((status.PiwGYGPKK09H17 != null ? ResolvableApiException.class : ApiException.class) == ResolvableApiException.class ? new ResolvableApiException(status) : new ApiException(status));
    }

    @Override // app.launcher.RemoteTask
    public final void onRuntimeFailure(RuntimeException runtimeException) {
        this.taskSource.setException(runtimeException);
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked exception escapes without a
     * throws clause, and the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
