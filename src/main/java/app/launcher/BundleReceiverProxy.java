/*
 * Binder proxy that sends a Bundle to a remote receiver under the fixed interface descriptor given
 * to RemoteProxy.
 */
package app.launcher;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BundleReceiverProxy extends RemoteProxy implements BundleReceiver {

    public BundleReceiverProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IBundleReceiver",  3);
    }

    @Override
    public final void deliverBundle(Bundle data) throws RemoteException {
        Parcel parcelable = obtainParcel();
        ParcelUtils.writeParcelable(parcelable, data);
        // The bundle is written into the parcel from obtainParcel and then sent with transaction
        // code 1.
        transact(parcelable, 1);
    }
}
