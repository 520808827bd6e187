/*
 * RemoteTask that removes a listener registration, keyed by listenerKey, from the request's
 * listener map and completes resultSource. execute runs the removal and turns failures into task
 * results. Remote errors become an ApiException that carries their Status, while runtime errors
 * are passed on directly. The other overrides look the key up and pass the entry to
 * AudioStreamMapper.checkNotNull before returning fixed values.
 */
package app.launcher;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey;
import com.google.android.gms.common.api.internal.zaad;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegistrationRemover extends RemoteTask {
    public final TaskCompletionSource resultSource;
    public final ListenerKey listenerKey;

    public RegistrationRemover(ListenerKey registerListenerKey, TaskCompletionSource resultSource2) {
        super(4);
        this.resultSource = resultSource2;
        this.listenerKey = registerListenerKey;
    }

    public final void unregisterListener(zabq request) throws RemoteException {
        AudioStreamMapper.checkNotNull(request.zah().remove(this.listenerKey));
        // The result is set only after the removal call returns. If the check throws, resultSource
        // is left for execute's catch blocks to complete.
        this.resultSource.setResult(Boolean.FALSE);
    }

    @Override
    public final void onCompleted(zaad listenerHolder, boolean z) {
    }

    @Override
    public final Feature[] getFeatures(zabq request) {
        AudioStreamMapper.checkNotNull(request.zah().get(this.listenerKey));
        return null;
    }

    @Override
    public final boolean isAvailable(zabq request) {
        AudioStreamMapper.checkNotNull(request.zah().get(this.listenerKey));
        return false;
    }

    @Override
    public final void execute(zabq request) throws DeadObjectException {
        try {
            unregisterListener(request);
        } catch (DeadObjectException e) {
            fail(RemoteTask.toStatus(e));
            throw e;
        } catch (RemoteException e2) {
            fail(RemoteTask.toStatus(e2));
        } catch (RuntimeException e3) {
            // Runtime errors reach the task unwrapped, without an ApiException around them.
            this.resultSource.setException(e3);
        }
    }

    @Override
    public final void onRuntimeException(RuntimeException re) {
        this.resultSource.setException(re);
    }

    @Override
    public final void fail(Status status) {
        // Wrapping the status lets task listeners receive it as an exception that still carries
        // the Status.
        ApiException apiException = new ApiException(status);
        this.resultSource.setException(apiException);
    }
}
