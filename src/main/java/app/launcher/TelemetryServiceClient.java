/*
 * Play services client that binds to the client telemetry service. The base client connects using
 * the start action and descriptor given here, then turns the returned binder into an interface
 * through createServiceInterface. The service request extras carry the configured API name when
 * one is set. Dynamic lookup is enabled, and a minimum services APK version is required.
 */
package app.launcher;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class TelemetryServiceClient extends GmsClient {
    public final TelemetryOptions options;

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface local = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // Reuses the in-process implementation when the binder is local; otherwise it wraps the
        // remote binder in a proxy.
        return local instanceof TelemetryServiceProxy ?
                (TelemetryServiceProxy) local : new TelemetryServiceProxy(iBinder);
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final Feature[] getApiFeatures() {
        return PlaceholderUtil.features;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        Bundle bundle = new Bundle();
        String apiName = options.apiName;
        // With no API name set, the extras bundle is sent empty.
        if (apiName != null) {
            bundle.putString("api", apiName);
        }
        return bundle;
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings connectionCallbacks, TelemetryOptions options, ConnectionCallbacks connectionFailedListener, OnConnectionFailedListener clientSettings) {
        // Passes the settings, the connection callbacks and the failure listener to the base
        // client in that order, with 270 as the service id.
        super(context, looper, 270, connectionCallbacks, connectionFailedListener, clientSettings);

        this.options = options;
    }
}
