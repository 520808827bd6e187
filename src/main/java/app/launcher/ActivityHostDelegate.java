/*
 * Forwards listener registration, view lookup and state queries to the BaseActivity it wraps,
 * which it keeps as host, as a plain Activity and as a Context. Done, cancel and observer
 * callbacks go into the host's own lists. Lifecycle callbacks go into the host's screen model, and
 * each add or remove then runs the model's refresh action so the model reacts to the changed list.
 */
package app.launcher;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityHostDelegate extends BrowserHelper implements ListenerRegistry, MarkerInterface, WidgetMarker, LifecycleAware, ResultHandler, CompositeInterface, ContextHolder, ProviderSource, ScreenAware, WindowAware {

    public final ActivityHost host;
    public final LifecycleState lifecycleState = new LifecycleState();
    public final Activity activity;
    public final Context context;
    public final Handler handler;

    /**
     * The same BaseActivity fills host, activity and context. The no-argument Handler binds to the
     * constructing thread's Looper, so this must be built on a thread that has one, such as the
     * main thread.
     */
    public ActivityHostDelegate(BaseActivity value) {
        super();
        this.host = value;
        Handler handler = new Handler();
        this.activity = value;
        this.context = value;
        this.handler = handler;
    }

    public final void addDoneListener(ActionCallback listener) {
        host.doneListeners.add(listener);
    }

    public final void removeObserver(ActionCallback callback) {
        host.observers.remove(callback);
    }

    public final void removeDoneListener(ActionCallback callback) {
        host.doneListeners.remove(callback);
    }

    @Override
    public final ActivityCallbackHolder getSource() {
        return host.lifecycle.value;
    }

    /**
     * Removes the callback from the model's listener list and passes to AudioStreamMapper.release
     * whatever the pending map held for it (Map.remove returns null if there was no entry). It
     * then runs refresh, so the model sees the shorter list.
     */
    public final void removeLifecycleCallback(LifecycleCallback v) {
        OnboardingCallbacks model = host.screenModel;
        ((CopyOnWriteArrayList) model.listeners).remove(v);
        AudioStreamMapper.release(((Map) model.pending).remove(v));
        ((Runnable) model.refresh).run();
    }

    @Override
    public final boolean isActive() {
        Window window = host.getWindow();
        // Reports active only once the window exists and already has a decor view; peekDecorView
        // does not create the decor view.
        return window != null && window.peekDecorView() != null;
    }

    public final void addCancelListener(ActionCallback handler) {
        host.cancelListeners.add(handler);
    }

    public final void removeCancelListener(ActionCallback handler) {
        host.cancelListeners.remove(handler);
    }

    /**
     * Adding touches only the listener list, not the pending map, and refresh still runs after the
     * list changes.
     */
    public final void addLifecycleCallback(LifecycleCallback v) {
        OnboardingCallbacks model = host.screenModel;
        ((java.util.concurrent.CopyOnWriteArrayList) model.listeners).add(v);
        ((Runnable) model.refresh).run();
    }

    public final void addObserver(ActionCallback observer) {
        host.observers.add(observer);
    }

    @Override
    public final SavedState getSavedState() {
        return host.savedState;
    }

    @Override
    public final ComponentRegistry getComponentFactory() {
        return host.getComponentFactory();
    }

    @Override
    public final void checkHost() {
        // The call only dereferences host, so a null host throws NullPointerException here and
        // nothing else happens.
        host.getClass();
    }

    @Override
    public final View findViewAt(int id) {
        return host.findViewById(id);
    }

    @Override
    public final void addListener(ActivityCallback v) {
        host.addListener(v);
    }

    @Override
    public final void removeListener(ActivityCallback v) {
        host.removeListener(v);
    }
}
