package app.launcher;

/**
 * Client-side proxy for the remote certificate-data interface; each call sends a request under
 * this interface token and decodes the reply.
 */
public final class CertDataProxy extends BinderProxyBase implements RemoteCertData {
    public CertDataProxy(android.os.IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.ICertData", 1);
    }

    @Override
    public final WrappedCertificate getCertificate() throws android.os.RemoteException {
        android.os.Parcel request = obtainRequest();
        // Transaction code 1 fetches the certificate; the reply holds a binder that is wrapped
        // before the parcel is recycled.
        android.os.Parcel reply = transactRemote(request, 1);
        WrappedCertificate result = WrapperFactory.asWrapper(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final int getVersion() throws android.os.RemoteException {
        android.os.Parcel request = obtainRequest();
        android.os.Parcel reply = transactRemote(request, 2);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }
}
