/*
 * Holds two loosely typed objects plus a kind tag and reuses them for unrelated jobs: cached
 * settings and session-state lookups in resolve(), building request messages, posting font
 * results, failing pending callbacks, finding transport backends from service meta-data, and
 * holding a file lock. Each constructor fixes kind and decides what primary and secondary hold,
 * and each method casts those fields to the types it expects. A method therefore only works on an
 * instance built by the matching constructor. For example, unlock() needs the channel and lock
 * from acquireLock(), and notifyCallbacks() needs the two maps from the no-argument constructor.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import androidx.core.provider.FontsContractCompat;

import dralalio.launcher.dialog.DialogManagerImpl;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceHelper implements Resolvable, RequestSender {
    /** Selects which behaviour the shared methods use. */
    public final int kind;
    /**
     * Main dependency, whose type depends on the constructor used: a Context, RemoteService,
     * ConfigMessage, map, FileChannel and so on. Methods cast it without checking the kind.
     */
    public final Object primary;
    /**
     * Not final because loadBackend() replaces a null value here with the backend map it builds,
     * so the map is computed once per instance.
     */
    public Object secondary;

    /**
     * Generic constructor; the caller is responsible for passing objects that match the methods
     * later called with this kind.
     */
    public ServiceHelper(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Same as the other generic constructor with the arguments in a different order; acquireLock()
     * uses it with kind 12.
     */
    public ServiceHelper(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Observes the dialog manager's dialog state with a {@link ShakeProvider}.
     */
    public ServiceHelper(DialogManager dialogManager, DialogCallback dialogCallback) {
        // The callback goes in primary and the ShakeProvider in secondary; the provider receives
        // this instance so it can reach the callback.
        this.kind = 0;
        this.primary = dialogCallback;
        ShakeProvider shakeProvider = new ShakeProvider(0, this);
        this.secondary = shakeProvider;
        ((DialogManagerImpl) dialogManager).dialogState.observeForever(shakeProvider);
    }

    /**
     * Kind 2 pairs an icon pack with the listener that receives selections from it.
     */
    public ServiceHelper(IconPack iconPack, SelectionListener selectionListener) {
        this.kind = 2;
        this.primary = iconPack;
        this.secondary = selectionListener;
    }

    @Override
    public final void sendRequest() {
        // Expects primary to be a RemoteService and secondary a RequestPayload. The call passes
        // true and a completion source created here, and a RemoteException is dropped, so the
        // caller learns nothing about the outcome.
        RemoteService service = (RemoteService) this.primary;
        try {
            service.invoke((RequestPayload) this.secondary, true, new TaskCompletionSource());
        } catch (RemoteException remoteException) {
        }
    }

    /**
     * Hands the request to the request client; any failure is swallowed.
     */
    public final void dispatchRequest(PreferenceMessage requestEvent) {
        try {
            // A new message is built on every call, so nothing carries over between requests.
            RequestMessageBuilder newBuilder = RequestMessage.newBuilder();
            ConfigMessage configMessage = (ConfigMessage) this.primary;
            // The config is attached only when primary is a non-null ConfigMessage, as set by the
            // Context/ConfigMessage constructor; otherwise the message carries the request alone.
            if (configMessage != null) {
                newBuilder.prepareEdit();
                RequestMessage.setConfig((RequestMessage) newBuilder.message(), configMessage);
            }
            // prepareEdit() is called before each setter that mutates the builder's current
            // message.
            newBuilder.prepareEdit();
            RequestMessage.setRequest((RequestMessage) newBuilder.message(), requestEvent);

            ((RequestClient) this.secondary).execute((RequestMessage) newBuilder.build());
        } catch (Throwable ignored) {
            int i = LogTags.value;
            Log.isLoggable("BillingLogger", 5);
        }
    }

    /**
     * Hands the document to the request client; any failure is swallowed.
     */
    public final void buildRequest(ProtoMessage3 requestInstance) {
        try {
            // Same steps as dispatchRequest(), but the payload goes into the document field
            // instead of the request field.
            RequestMessageBuilder newBuilder = RequestMessage.newBuilder();
            ConfigMessage configMessage = (ConfigMessage) this.primary;
            if (configMessage != null) {
                newBuilder.prepareEdit();
                RequestMessage.setConfig((RequestMessage) newBuilder.message(), configMessage);
            }
            newBuilder.prepareEdit();
            RequestMessage.setDocument((RequestMessage) newBuilder.message(), requestInstance);

            ((RequestClient) this.secondary).execute((RequestMessage) newBuilder.build());
        } catch (Throwable ignored) {
            int i = LogTags.value;
            Log.isLoggable("BillingLogger", 5);
        }
    }

    @Override
    public final Object resolve() {
        Boolean bool;
        // Kind 7 reads a setting through a content provider with a process-wide cache; every other
        // kind is treated as a session-state check.
        switch (this.kind) {
            case 7:
                SettingsReader providerHolder = (SettingsReader) this.primary;
                String str = (String) this.secondary;
                ContentResolver contentResolver = ((Context) providerHolder.context).getContentResolver();
                Uri uri = SettingsCache.uri;
                Object token;
                synchronized (SettingsCache.class) {
                    // The first lookup creates the cache and registers an observer on the settings
                    // URI. Later lookups clear all five caches and issue a new token when the
                    // dirty flag has been set since the last check.
                    if (SettingsCache.cache == null) {
                        SettingsCache.dirty.set(false);
                        SettingsCache.cache = new HashMap<>(16, 1.0f);
                        SettingsCache.token = new Object();
                        contentResolver.registerContentObserver(SettingsCache.uri, true, new SettingsChangeObserver(0));
                    } else if (SettingsCache.dirty.getAndSet(false)) {
                        SettingsCache.cache.clear();
                        SettingsCache.cacheB.clear();
                        SettingsCache.cacheC.clear();
                        SettingsCache.cacheD.clear();
                        SettingsCache.cacheE.clear();
                        SettingsCache.token = new Object();
                    }
                    // The token is read under the lock, so the later putValue() call receives the
                    // cache generation that was current when this lookup started.
                    token = SettingsCache.token;
                    // containsKey is used instead of a null check so that cached misses, stored as
                    // null, return without another query.
                    if (SettingsCache.cache.containsKey(str)) {
                        String str2 = (String) SettingsCache.cache.get(str);
                        return str2 == null ? null : str2;
                    }
                    String[] strArr = SettingsCache.projection;
                    int length = strArr.length;
                }
                // The key goes in as the only selection argument with a null selection string; any
                // filtering is left to the provider.
                Cursor query = contentResolver.query(SettingsCache.uri, null, null, new String[]{str}, null);
                if (query != null) {
                    String value;
                    try {
                        // An empty cursor is cached as null, so the same missing key is not
                        // queried again until the cache is cleared.
                        if (!query.moveToFirst()) {
                            SettingsCache.putValue(token, str, null);
                            return null;
                        }
                        // The value is read from column index 1 of the first row; the cursor is
                        // closed in finally before anything is cached.
                        value = query.getString(1);
                    } finally {
                        query.close();
                    }
                    if (value != null && value.equals(null)) {
                        value = null;
                    }
                    SettingsCache.putValue(token, str, value);
                    return value == null ? null : value;
                }
                // A null cursor returns null without caching, so the next call queries again.
                return null;
            default:
                SessionRegistry sessionRegistry = (SessionRegistry) this.primary;
                Bundle bundle = (Bundle) this.secondary;
                sessionRegistry.getClass();
                // Bundle.getInt returns 0 for a missing key. A bundle without session_id therefore
                // returns TRUE, as does an id that the registry does not hold.
                int i = bundle.getInt("session_id");
                if (i == 0) {
                    bool = Boolean.TRUE;
                    return bool;
                } else if (!sessionRegistry.sessions.containsKey(i)) {
                    bool = Boolean.TRUE;
                    return bool;
                } else {
                    SessionEntry sessionEntry = (SessionEntry) sessionRegistry.sessions.get(i);
                    // An entry in state 6 returns FALSE without reading any status from the
                    // bundle.
                    if (sessionEntry.info.state == 6) {
                        bool = Boolean.FALSE;
                        return bool;
                    } else {
                        // Otherwise the status is read under a key built from the bundle, and the
                        // result is TRUE when ResultHelper does not count the pair (state, status)
                        // as a success.
                        int i2 = bundle.getInt(StatusKeys.keyFor("status", SessionRegistry.statusKey(bundle)));
                        bool = Boolean.valueOf(!ResultHelper.isSuccess(sessionEntry.info.state, i2));
                        return bool;
                    }
                }
        }
    }

    /** Posts the result to the callback on the handler's thread. */
    public final void postResult(FontSpec fontSpec) {
        // A resource id of 0 selects the typeface path. Any other id is passed to FontTask, which
        // receives the id and the constant 3 instead of a typeface.
        if (fontSpec.fontResId == 0) {
            FontsContractCompat.FontRequestCallback fontCallback = (FontsContractCompat.FontRequestCallback) this.primary;
            ((Handler) this.secondary).post(new PostTask(this, fontCallback, fontSpec.typeface, 0));
            return;
        }
        FontsContractCompat.FontRequestCallback fontCallback2 = (FontsContractCompat.FontRequestCallback) this.primary;
        ((Handler) this.secondary).post(new FontTask(this, fontCallback2, fontSpec.fontResId, 3, 0));
    }

    public final void notifyCallbacks(boolean force, Status status) {
        HashMap hashMap;
        // Each map is copied while holding its own lock. The callbacks then run on the copies,
        // outside both locks, so they cannot block or disturb concurrent updates to the live maps.
        synchronized ((Map) this.primary) {
            hashMap = new HashMap((Map) this.primary);
        }
        HashMap hashMap2;
        synchronized ((Map) this.secondary) {
            hashMap2 = new HashMap((Map) this.secondary);
        }
        for (Map.Entry value : (Set<Map.Entry>) hashMap.entrySet()) {
            // With force set, every entry is failed; otherwise only entries whose flag is TRUE.
            // Pending results are failed unless they are already ready.
            if (force || ((Boolean) value.getValue()).booleanValue()) {
                ((BasePendingResult) value.getKey()).forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap2.entrySet()) {
            // Task sources receive an ApiException wrapping the same status.
            if (force || ((Boolean) entry.getValue()).booleanValue()) {
                ((TaskCompletionSource) entry.getKey()).setException(new ApiException(status));
            }
        }
    }

    /**
     * Looks up the backend factory registered for the given name in the
     * <code>backend:</code> meta-data of {@link TransportBackendDiscovery}.
     */
    public final CctBackendFactory loadBackend(String str) {
        BaseBundle bundle;
        // The first call builds and caches the name-to-class map. If the service or its meta-data
        // is missing, an empty map is cached, so the lookup is not retried.
        if (((Map) this.secondary) == null) {
            Class<TransportBackendDiscovery> cls = TransportBackendDiscovery.class;
            Context context = (Context) this.primary;
            try {
                PackageManager packageManager = context.getPackageManager();
                bundle = null;
                if (packageManager != null) {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, cls), PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                bundle = null;
            }
            Map hashMap;
            if (bundle == null) {
                hashMap = Collections.emptyMap();
            } else {
                hashMap = new HashMap();
                for (String str2 : bundle.keySet()) {
                    Object obj = bundle.get(str2);
                    // Only String values under keys starting with backend: count. For example, key
                    // backend:a.b.Factory with value "x, y," maps x and y to a.b.Factory. The
                    // empty trailing piece kept by split with -1 is skipped.
                    if ((obj instanceof String) && str2.startsWith("backend:")) {
                        for (String trim : ((String) obj).split(",", -1)) {
                            String trim2 = trim.trim();
                            if (!trim2.isEmpty()) {
                                // substring(8) strips the eight-character backend: prefix. If two
                                // keys list the same name, whichever key is iterated later wins.
                                hashMap.put(trim2, str2.substring(8));
                            }
                        }
                    }
                }
            }
            this.secondary = hashMap;
        }
        String str3 = (String) ((Map) this.secondary).get(str);
        if (str3 == null) {
            return null;
        }
        try {
            // The class is created through its public no-argument constructor. A fresh instance is
            // created on each call, and each reflective failure listed below returns null.
            return Class.forName(str3).asSubclass(CctBackendFactory.class).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            String.format("Class %s is not found.", new Object[]{str3});
            return null;
        } catch (IllegalAccessException e2) {
            String.format("Could not instantiate %s.", new Object[]{str3});
            return null;
        } catch (InstantiationException e3) {
            String.format("Could not instantiate %s.", new Object[]{str3});
            return null;
        } catch (NoSuchMethodException e4) {
            String.format("Could not instantiate %s", new Object[]{str3});
            return null;
        } catch (InvocationTargetException e5) {
            String.format("Could not instantiate %s", new Object[]{str3});
            return null;
        }
    }

    /**
     * Releases the lock before closing the channel it belongs to. It expects the kind-12 instance
     * from acquireLock(); an IOException from either step is ignored.
     */
    public final void unlock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Locks the lock file in the app's files directory; returns null if it can't be locked.
     */
    public static ServiceHelper acquireLock(Context context) {
        FileChannel fileChannel;
        FileLock fileLock = null;
        try {
            // The lock file lives in the app's files directory and is opened read-write; it is
            // created if absent.
            fileChannel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            try {
                // lock() blocks until this process holds an exclusive lock. It throws
                // OverlappingFileLockException if this JVM already holds an overlapping lock on
                // the file.
                fileLock = fileChannel.lock();
                return new ServiceHelper(fileChannel, 12, fileLock);
            } catch (IOException ignored) {
            } catch (Error ignored) {
            } catch (OverlappingFileLockException ignored) {
            }
        } catch (IOException ignored) {
            fileChannel = null;
        } catch (Error ignored) {
            fileChannel = null;
        } catch (OverlappingFileLockException ignored) {
            fileChannel = null;
        }
        // Reached only on failure. Whatever was opened is released or closed so that the channel
        // does not leak, and null tells the caller the lock was not taken.
        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (IOException ignored) {
            }
        }
        if (fileChannel != null) {
            try {
                fileChannel.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    public ServiceHelper() {
        this.kind = 5;
        // Kind 5 holds the two maps read by notifyCallbacks(): pending results and task sources
        // keyed weakly, so entries vanish once a key is garbage-collected. Each map is wrapped for
        // synchronized access.
        this.primary = Collections.synchronizedMap(new WeakHashMap<>());
        this.secondary = Collections.synchronizedMap(new WeakHashMap<>());
    }

    public ServiceHelper(Context context) {
        this.kind = 4;
        // A null secondary makes loadBackend() read the service meta-data on its first call.
        this.secondary = null;
        this.primary = context;
    }

    public ServiceHelper(Context context, ConfigMessage configMessage) {
        this.kind = 3;
        // A new RequestClient is created per instance. A null ConfigMessage is allowed, and the
        // request methods then leave the config out.
        this.secondary = new RequestClient(context);
        this.primary = configMessage;
    }

    public ServiceHelper(ComponentRegistry componentRegistry) {
        this.kind = 13;
        this.primary = componentRegistry;
        // Kind 13 starts with an empty concurrent map beside the component registry.
        this.secondary = new ConcurrentHashMap<>();
    }
}
