/*
 * Binder proxy for IStringProvider that hands the remote binder and that interface descriptor to
 * RemoteProxy.
 */
package app.launcher;

import android.os.IBinder;

public final class StringProviderProxy extends RemoteProxy implements StringProvider {
    public StringProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IStringProvider", 3);
    }
}
