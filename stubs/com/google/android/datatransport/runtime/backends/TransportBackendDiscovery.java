package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase datatransport's backend discovery service, which no registry serves: like the library's,
 * it is never bound; its manifest entry's "backend:" meta-data names the transport backends.
 */
public class TransportBackendDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
