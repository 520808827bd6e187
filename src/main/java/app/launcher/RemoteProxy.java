package app.launcher;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Client side of a Play services binder interface: the remote binder and the descriptor (the
 * interface token) its calls are made under. R8 merged the libraries' copies of this base into
 * one; kind tells which library a proxy came from (1 = common, 3 = measurement).
 */
public abstract class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public RemoteProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
