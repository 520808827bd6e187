/*
 * Acts as a client-side Binder proxy for the in-app billing service interface. Each request parcel
 * starts with the interface token and is sent through transactRemote. The first int of the reply
 * is read as the result. transactRemote always recycles the request parcel, and it also recycles
 * the reply when a RuntimeException is thrown. On success the caller owns the reply and must
 * recycle it, as sendSimpleRequest does.
 */
package app.launcher;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class InAppBillingServiceProxy implements BillingService, IInterface {
    public final IBinder remote;

    public InAppBillingServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    public final Parcel obtainRequestHeader() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
        return obtain;
    }

    public final Parcel transactRemote(Parcel parcel, int transactionCode) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            // Flag 0 makes a blocking two-way call that fills the reply parcel.
            this.remote.transact(transactionCode, parcel, obtain, 0);
            // Rethrows any exception the remote side wrote into the reply.
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * params must be non-null, since it is always written into the request.
     */
    public final int sendSimpleRequest(int apiVersion, String packageName, String flag, Bundle params) throws RemoteException {
        Parcel request = obtainRequestHeader();
        request.writeInt(apiVersion);
        request.writeString(packageName);
        request.writeString(flag);
        int codesValue = Codes.VALUE;
        // Marks the bundle as present.
        request.writeInt(1);
        params.writeToParcel(request, 0);
        // The reply is recycled right after its leading int is read.
        Parcel reply = transactRemote(request, 10);
        int code = reply.readInt();
        reply.recycle();
        return code;
    }
}
