package app.launcher;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The client side of Play services' remote telemetry service (IClientTelemetryService), over its binder.
 */
public final class TelemetryServiceProxy implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    public final IBinder remote;

    public TelemetryServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
