package app.launcher;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Room's multi-instance invalidation service, as its client calls it: a broadcast of the tables
 * changed by one client.
 */
public interface InvalidationService extends IInterface {
    void broadcastInvalidation(int clientId, String[] tables) throws RemoteException;
}
