/*
 * Client-side Binder proxy for Room's multi-instance invalidation service; it packs a
 * table-invalidation broadcast into a Parcel and sends it to the remote binder.
 */
package app.launcher;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MultiInstanceInvalidationProxy implements InvalidationService {
    public final IBinder remote;

    public MultiInstanceInvalidationProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void broadcastInvalidation(int i, String[] strArr) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            // The interface token must match the descriptor that the receiving stub checks, or the
            // call is rejected.
            parcelObtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
            parcelObtain.writeInt(i);
            parcelObtain.writeStringArray(strArr);
            // Flag 1 is FLAG_ONEWAY, so no reply parcel is passed and the call returns without
            // waiting for the remote side.
            this.remote.transact(3, parcelObtain, null, 1);
        } finally {
            // Recycled in finally, so the pooled parcel is returned even when transact throws.
            parcelObtain.recycle();
        }
    }
}
