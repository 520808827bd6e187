/*
 * Binder interface with one callback that delivers an array of package names.
 */
package app.launcher;

import android.os.IInterface;
import android.os.RemoteException;

public interface PackageNameCallback extends IInterface {
    void onPackageNamesReceived(String[] packages) throws RemoteException;
}
