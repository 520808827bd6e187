/*
 * Client side of a Binder interface for certificate data, built on RemoteProxy with the interface
 * descriptor passed to the base. Each call gets a request parcel and sends it under a transaction
 * code: 1 for the certificate wrapper and 2 for the version.
 */
package app.launcher;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class CertDataProxy extends RemoteProxy implements RemoteCertData {
    public CertDataProxy(android.os.IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.ICertData", 1);
    }

    @Override
    public final IObjectWrapper getCertificate() throws android.os.RemoteException {
        android.os.Parcel request = obtainParcel();
        android.os.Parcel reply = transact(request, 1);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after its value has been read out.
        reply.recycle();
        return result;
    }

    @Override
    public final int getVersion() throws android.os.RemoteException {
        android.os.Parcel request = obtainParcel();
        android.os.Parcel reply = transact(request, 2);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }
}
