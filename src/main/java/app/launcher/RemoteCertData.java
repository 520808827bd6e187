/*
 * Binder interface with two remote calls: one for a certificate wrapper and one for a version
 * number.
 */
package app.launcher;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface RemoteCertData extends android.os.IInterface {
    IObjectWrapper getCertificate() throws android.os.RemoteException;
    int getVersion() throws android.os.RemoteException;
}
