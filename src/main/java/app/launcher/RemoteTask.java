package app.launcher;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zaad;
import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.api.internal.zac;

/**
 * A call that Play services' API manager runs on a connected client (its public {@code zac}; RegistrationRemover):
 * the manager's calls reach the task under these names. {@code kind} is the call's kind (4: unregister a listener).
 */
public abstract class RemoteTask extends zac {
    public RemoteTask(int kind) {
        super(kind);
    }

    /** Runs the call on the client connection. */
    public abstract void execute(zabq request) throws DeadObjectException;

    /** The call was handed to the connection's result tracker; {@code z} = whether it ran as a write. */
    public abstract void onCompleted(zaad listenerHolder, boolean z);

    /** The client features the call needs (null: none). */
    public abstract Feature[] getFeatures(zabq request);

    /** Whether the manager should try to resolve missing features for this call. */
    public abstract boolean isAvailable(zabq request);

    public abstract void onRuntimeException(RuntimeException re);

    public abstract void fail(Status status);

    /** The failure status of a remote call that threw: REMOTE_EXCEPTION with "Name: message". */
    public static Status toStatus(RemoteException e) {
        return new Status(CommonStatusCodes.REMOTE_EXCEPTION, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
    }

    @Override
    public final void zaf(zabq request) throws DeadObjectException {
        execute(request);
    }

    @Override
    public final void zag(zaad listenerHolder, boolean z) {
        onCompleted(listenerHolder, z);
    }

    @Override
    public final Feature[] zab(zabq request) {
        return getFeatures(request);
    }

    @Override
    public final boolean zaa(zabq request) {
        return isAvailable(request);
    }

    @Override
    public final void zad(Status status) {
        fail(status);
    }

    @Override
    public final void zae(Exception e) {
        onRuntimeException(e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e));
    }
}
