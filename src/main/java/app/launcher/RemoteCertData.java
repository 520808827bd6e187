package app.launcher;

/**
 * Binder interface for reading a certificate and a version remotely.
 */
public interface RemoteCertData extends android.os.IInterface {
    WrappedCertificate getCertificate() throws android.os.RemoteException;
    int getVersion() throws android.os.RemoteException;
}
