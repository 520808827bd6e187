/*
 * Handles a service connection event. It checks the binder, compares its interface descriptor with
 * the one the client expects, and casts it to the client's interface. It then commits the
 * connection only when one of two client state checks passes. Status changes go to the client's
 * listener, if one is set.
 */
package app.launcher;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class ConnectTask extends ServiceTask {
    public final IBinder binder;
    public final ServiceClient service;

    public ConnectTask(ServiceClient service, int version, IBinder binder, Bundle bundle) {
        super(service, version, bundle);
        this.service = service;
        this.binder = binder;
    }

    @Override
    public boolean handleConnected() {
        IBinder b = this.binder;
        String descOfBinder;
        try {
            // Any RemoteException from the check or the descriptor read ends the attempt with
            // false.
            SchemaDatabase.checkBinder(b);
            descOfBinder = b.getInterfaceDescriptor();
        } catch (RemoteException e) {
            return false;
        }
        ServiceClient connService = this.service;
        // A descriptor mismatch rejects the binder before any cast is tried.
        if (!connService.getDescriptor().equals(descOfBinder)) {
            String descOfService = connService.getDescriptor();
            return false;
        }
        ServiceClient outer = connService;
        IInterface castObj = outer.asInterface(b);
        // A null cast result, or neither state check passing, means the connection is not
        // accepted.
        if (castObj != null
                && (ServiceClient.matchesState(outer, 2, 4, castObj)
                || ServiceClient.matchesState(outer, 3, 4, castObj))) {
            // The pending connection is cleared before the callback runs, so the callback sees the
            // settled state.
            outer.connection = null;
            ConnectedCallback callback = outer.callback;
            if (callback != null) {
                callback.onConnected();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onStateChanged(ConnectionStatus aidl) {
        StateChangeListener listener = this.service.listener;
        if (listener != null) {
            listener.onChanged(aidl);
        }
        long now = System.currentTimeMillis();
    }
}
