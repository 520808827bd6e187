package app.launcher;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class RegistrationRemover extends RemoteTask {
    public final ResultSource resultSource;
    public final RegistrationKey listenerKey;

    public RegistrationRemover(RegistrationKey registerListenerKey, ResultSource resultSource2) {
        super(4);
        this.resultSource = resultSource2;
        this.listenerKey = registerListenerKey;
    }

    public final void unregisterListener(ListenerRequest request) throws RemoteException {
        AudioStreamMapper.checkNotNull(request.listeners.remove(this.listenerKey));
        this.resultSource.setResult(Boolean.FALSE);
    }

    @Override
    public final void onCompleted(ListenerResult listenerHolder, boolean z) {
    }

    @Override
    public final FeatureFlag[] getFeatures(ListenerRequest request) {
        AudioStreamMapper.checkNotNull(request.listeners.get(this.listenerKey));
        return null;
    }

    @Override
    public final boolean isAvailable(ListenerRequest request) {
        AudioStreamMapper.checkNotNull(request.listeners.get(this.listenerKey));
        return false;
    }

    @Override
    public final void execute(ListenerRequest request) throws DeadObjectException {
        try {
            unregisterListener(request);
        } catch (DeadObjectException e) {
            fail(RemoteTask.toStatus(e));
            throw e;
        } catch (RemoteException e2) {
            fail(RemoteTask.toStatus(e2));
        } catch (RuntimeException e3) {
            this.resultSource.setException(e3);
        }
    }

    @Override
    public final void onRuntimeException(RuntimeException re) {
        this.resultSource.setException(re);
    }

    @Override
    public final void fail(Status status) {
        ApiException apiException = new ApiException(status);
        this.resultSource.setException(apiException);
    }
}
