/*
 * Adapts one untyped delegate object to many callback interfaces. Each constructor stores a
 * collection, runtime, insets controller or given object in delegate, and each method casts
 * delegate to the one type it needs and forwards the call. An instance therefore serves only the
 * methods that match what it was built with, and any other method fails with ClassCastException.
 * The class keeps no other state, so all changes happen inside the delegate.
 */
package app.launcher;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AnalyticsDelegate implements StateHandler, PipelineStage, PendingWorkCallback, AppEventListener, LevelCallback, EventCallback, BaseGmsClient.BaseConnectionCallbacks {
    public final Object delegate;

    /**
     * Codes 4 and 14 give a HashMap, which getFloat needs. Code 21 gives a LinkedHashSet, which
     * unregisterListener needs. Every other value, including 0 and negatives, gives an ArrayDeque.
     */
    public AnalyticsDelegate(int n) {
        // The variant code selects the backing collection
        if (n != 4) {
            if (n != 14) {
                if (n != 21) {
                    this.delegate = new ArrayDeque();
                } else {
                    this.delegate = new LinkedHashSet();
                }
            } else {
                this.delegate = new HashMap();
            }
        } else {
            this.delegate = new HashMap();
        }
    }
    
    public AnalyticsDelegate(AnalyticsRuntime runtime) {
        this.delegate = runtime;
    }
    
    public AnalyticsDelegate(Window window, View view) {
        this.delegate = new WindowInsetsControllerCompat(window, view);
    }
    
    public AnalyticsDelegate(Object delegate) {
        this.delegate = delegate;
    }
    
    /**
     * Stores a new mutable ArrayList of the set's elements in the set's iteration order, so later
     * changes to the set are not seen. An empty set gives an empty list.
     */
    public AnalyticsDelegate(HashSet hashSet) {
        this.delegate = new ArrayList(Collections.unmodifiableList(new ArrayList(hashSet)));
    }
    
    public AnalyticsDelegate(WrappedSource delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final boolean canHandle(final ActionState state) {
        // The host's root state is never handled. For any other state the host's callback decides,
        // and with no callback the answer is false.
        if (state == ((StateHost)this.delegate).rootState) {
            return false;
        }
        final StateHost host = (StateHost)this.delegate;
        ((SubState)state).owner.getClass();
        host.getClass();
        final StateHandler callback = ((StateHost)this.delegate).callback;
        boolean handled = false;
        if (callback != null) {
            handled = callback.canHandle(state);
        }
        return handled;
    }
    
    @Override
    public final void flushPending() {
        ((PendingOwner)this.delegate).pending.flush();
    }
    
    @Override
    public final void applyState(final ActionState state, final boolean b) {
        if (state instanceof SubState) {
            // A SubState has its root closed before the callback is told, so the callback always
            // runs after that close.
            state.getRoot().close(false);
        }
        final StateHandler callback = ((StateHost)this.delegate).callback;
        if (callback != null) {
            callback.applyState(state, b);
        }
    }
    
    /**
     * Reads a two-level map from key to name to float array and returns the array's first element;
     * for {o: {"x": [2.5, 1.0]}} and "x" it returns 2.5. A missing key or name, a null inner map
     * or array, or an empty array all give NaN, so callers must test with Float.isNaN rather than
     * ==.
     */
    public final float getFloat(final Object o, final String s) {
        if (!((HashMap)this.delegate).containsKey(o)) {
            return Float.NaN;
        }
        final HashMap hashMap = (HashMap)((HashMap)this.delegate).get(o);
        if (hashMap != null && hashMap.containsKey(s)) {
            final float[] array = (float[])hashMap.get(s);
            if (array == null) {
                return Float.NaN;
            }
            if (array.length > 0) {
                return array[0];
            }
        }
        return Float.NaN;
    }
    
    /**
     * True only when the runtime has no configured id and its log tag is loggable at level 3
     * (Log.DEBUG). A non-empty id yields false without reading the log.
     */
    public final boolean isDebugLoggable() {
        final AnalyticsRuntime runtime = (AnalyticsRuntime)this.delegate;
        if (TextUtils.isEmpty(runtime.configuredId)) {
            final DiagnosticLog log = runtime.log;
            AnalyticsRuntime.checkInitialized(log);
            if (Log.isLoggable(log.getTag(), 3)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final Object get() {
        // The delegate stage must supply a non-null clock, or the method throws
        // NullPointerException after building all three entries.
        final TimeSource clock = (TimeSource)((Stage)this.delegate).get();
        final HashMap hashMap = new HashMap();
        // DEFAULT and HIGHEST differ only in delta, 30000 versus 1000, and share maxDelay 86400000
        // with no flags. VERY_LOW uses 86400000 for both values.
        final EventPriority defaultPriority = EventPriority.DEFAULT;
        final ConfigValueBuilder onboardingCallbacks = new ConfigValueBuilder(23);
        final Set emptySet = Collections.emptySet();
        if (emptySet != null) {
            onboardingCallbacks.flags = emptySet;
            onboardingCallbacks.delta = 30000L;
            onboardingCallbacks.maxDelay = 86400000L;
            hashMap.put(defaultPriority, onboardingCallbacks.build());
            final EventPriority highest = EventPriority.HIGHEST;
            final ConfigValueBuilder onboardingCallbacks2 = new ConfigValueBuilder(23);
            final Set emptySet2 = Collections.emptySet();
            if (emptySet2 != null) {
                onboardingCallbacks2.flags = emptySet2;
                onboardingCallbacks2.delta = 1000L;
                onboardingCallbacks2.maxDelay = 86400000L;
                hashMap.put(highest, onboardingCallbacks2.build());
                final EventPriority veryLow = EventPriority.VERY_LOW;
                final ConfigValueBuilder onboardingCallbacks3 = new ConfigValueBuilder(23);
                final Set emptySet3 = Collections.emptySet();
                if (emptySet3 == null) {
                    throw new NullPointerException("Null flags");
                }
                onboardingCallbacks3.flags = emptySet3;
                onboardingCallbacks3.delta = 86400000L;
                onboardingCallbacks3.maxDelay = 86400000L;
                final Set deviceIdleFlags = Collections.unmodifiableSet(new HashSet(Arrays.asList(SchedulingFlag.DEVICE_IDLE)));
                if (deviceIdleFlags == null) {
                    throw new NullPointerException("Null flags");
                }
                // Replaces the empty set assigned just above, so VERY_LOW ends up with DEVICE_IDLE
                // as its only flag.
                onboardingCallbacks3.flags = deviceIdleFlags;
                hashMap.put(veryLow, onboardingCallbacks3.build());
                if (clock != null) {
                    // Requires one entry per EventPriority constant. Any constant without a
                    // builder here makes this throw IllegalStateException instead of returning a
                    // partial config.
                    if (hashMap.keySet().size() >= EventPriority.values().length) {
                        new HashMap();
                        return new SchedulingConfig(clock, hashMap);
                    }
                    throw new IllegalStateException("Not all priorities have been configured");
                }
                else {
                    throw new NullPointerException("missing required property: clock");
                }
            }
            else {
                throw new NullPointerException("Null flags");
            }
        }
        else {
            throw new NullPointerException("Null flags");
        }
    }
    
    /**
     * Locks on this instance and needs a Set delegate, such as the LinkedHashSet from code 21.
     * Removing a listener that is absent changes nothing.
     */
    public final synchronized void unregisterListener(final RegisteredListener listener) {
        ((Set)this.delegate).remove(listener);
    }
    
    @Override
    public final void dispatchPending() {
        ((LevelTarget)this.delegate).runPending();
    }
    
    public final void registerListener(final ChangeListener listener) {
        ((ListenerSourceImpl)(ListenerSource)this.delegate).addChangeListener(listener);
    }
    
    @Override
    public final void logEvent(final String s, final Bundle bundle) {
        // A null or empty name is never posted. Instead, an error is written to the runtime's
        // error log when a runtime exists.
        if (TextUtils.isEmpty(s)) {
            final AnalyticsRuntime runtime = ((EventService)this.delegate).runtime;
            if (runtime != null) {
                final DiagnosticLog log = runtime.log;
                AnalyticsRuntime.checkInitialized(log);
                log.errorLog.write("AppId not known when logging event", "_err");
            }
            return;
        }
        ((EventService)this.delegate).getScheduler().post(new LogEventTask(this, s, bundle));
    }
    
    @Override
    public final void logAppEvent(final Bundle bundle) {
        ((EventConnectionImpl)(EventConnection)this.delegate).sendEvent("clx", "_ae", bundle);
    }
    
    /**
     * Like dispatchPending, this needs a LevelTarget delegate, and the level is passed through
     * unchanged.
     */
    @Override
    public final void onLevelChanged(final int n) {
        ((LevelTarget)this.delegate).updateLevel(n);
    }

    // AccountScopedClient's connection adapter: the client's connection events go to the callbacks it was built with.
    @Override
    public final void onConnected(final Bundle bundle) {
        ((ConnectionCallbacks)this.delegate).onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(final int cause) {
        ((ConnectionCallbacks)this.delegate).onConnectionSuspended(cause);
    }
}
