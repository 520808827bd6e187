package app.launcher;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * A client's connection-failure adapter (AccountScopedClient, kind 13): a failed connection goes to the listener the
 * client was built with.
 */
public final class CallbackAdapter implements BaseGmsClient.BaseOnConnectionFailedListener {
    public final int kind;
    public final OnConnectionFailedListener listener;

    public CallbackAdapter(int kind, OnConnectionFailedListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        listener.onConnectionFailed(result);
    }
}
