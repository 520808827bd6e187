/*
 * Client-side binder proxy for the "com.google.android.gms.dynamite.IDynamiteLoader" interface,
 * whose descriptor string and the value 1 are handed to RemoteProxy. Each call fills a parcel from
 * obtainParcel with its arguments, sends it under its own transaction code, and unwraps the one
 * strong binder in the reply as an IObjectWrapper. The remote side picks the operation by code
 * alone and reads the arguments in the order they were written.
 */
package app.launcher;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class DynamiteLoaderProxy extends RemoteProxy {
    public DynamiteLoaderProxy(IBinder proxy) {
        super(proxy, "com.google.android.gms.dynamite.IDynamiteLoader", 1);
    }

    /**
     * Arguments go out as wrapper, string, then int; reordering these writes would make the remote
     * side misread every field.
     */
    public final IObjectWrapper loadModule(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        // Transaction code 4. The reply carries one strong binder, which is wrapped as an
        // IObjectWrapper.
        Parcel transact = transact(obtainParcel, 4);
        IObjectWrapper asInterface = ObjectWrapper.asInterface(transact.readStrongBinder());
        // The binder is read before the reply parcel is recycled, because reading after recycle
        // would use a parcel returned to the pool.
        transact.recycle();
        return asInterface;
    }

    public final IObjectWrapper loadModuleWithFlag(ObjectWrapper objectWrapper, String str, boolean z, long j) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        // The boolean travels as an int, so true becomes 1 and false becomes 0.
        obtainParcel.writeInt(z ? 1 : 0);
        obtainParcel.writeLong(j);
        // Code 7, with the long written after the flag.
        Parcel transact = transact(obtainParcel, 7);
        IObjectWrapper asInterface = ObjectWrapper.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    public final IObjectWrapper loadModuleVersion(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        // Same layout as loadModule; only the code, 2 instead of 4, selects a different remote
        // operation.
        Parcel transact = transact(obtainParcel, 2);
        IObjectWrapper asInterface = ObjectWrapper.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    public final IObjectWrapper loadModuleWithCache(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, objectWrapper);
        obtainParcel.writeString(str);
        obtainParcel.writeInt(i);
        // A second wrapper follows the int, and the call goes out under code 8.
        ParcelUtils.writeStrongInterface(obtainParcel, objectWrapper2);
        Parcel transact = transact(obtainParcel, 8);
        IObjectWrapper asInterface = ObjectWrapper.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }
}
