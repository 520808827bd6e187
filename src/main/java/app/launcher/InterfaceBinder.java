/*
 * Binder base that registers itself as the local implementation of the given interface descriptor
 * and routes every incoming transaction to the subclass's handleTransaction.
 */
package app.launcher;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceBinder extends Binder implements IInterface {

    public abstract boolean handleTransaction(int code, Parcel data, Parcel reply);

    public InterfaceBinder(String str) {
        attachInterface(this, str);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xffffff, the end of the user transaction range, first get Binder's built-in
        // handling. User codes must carry this interface's token, or enforceInterface throws.
        if (code > 0xffffff) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(code, data, reply);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
