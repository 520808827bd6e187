package app.launcher;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Play services measurement's bundle receiver binder interface (IBundleReceiver).
 */
public interface BundleReceiver extends IInterface {
    void deliverBundle(Bundle data) throws RemoteException;
}
