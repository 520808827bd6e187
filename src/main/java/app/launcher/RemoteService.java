package app.launcher;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A bound service's call: takes the payload and a flag, and completes the given task with its answer. */
public interface RemoteService {
    void invoke(RequestPayload payload, boolean flag, TaskCompletionSource result) throws RemoteException;
}
