/*
 * Hosts app widgets and keeps its own map from widget id to each host view it created, trimming
 * that map whenever the platform clears views or deletes an id. Listening is reference-counted
 * through a shared ListenerRefCount: each start adds one, each stop removes one, and the platform
 * stops only when the count reaches zero. After a successful start, deferred widget pages that are
 * attached and set to animate are rebound. Provider changes are forwarded to every registered
 * ProviderListener.
 */
package app.launcher;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.DeadObjectException;
import android.os.TransactionTooLargeException;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collection;

public final class WallpaperOffsetController extends AppWidgetHost {
    /**
     * Widget id to AppWidgetBase. Filled by onCreateView and trimmed in step with the platform's
     * own views.
     */
    public final SparseArray hostViews;
    public final ArrayList providerListeners;
    public final ListenerRefCount listenerRefs;
    public boolean isListening;
    /** The widget views by id and the listening flag under the names WidgetPageViewHolder reads (the same map; kept in step). */
    public final SparseArray views;
    public boolean listening;
    public static final Companion Companion = new Companion();
    
    /**
     * Clears the local map after the platform views so both stay empty together.
     */
    @Override
    public final void clearViews() {
        super.clearViews();
        this.hostViews.clear();
    }
    
    @Override
    public final void deleteAppWidgetId(int appWidgetId) {
        super.deleteAppWidgetId(appWidgetId);
        this.hostViews.remove(appWidgetId);
    }
    
    /**
     * Does nothing when the requested state matches isListening, so repeated calls do not change
     * the shared count.
     */
    public final void setListening(boolean listening) {
        if (this.isListening == listening) {
            return;
        }
        if (listening) {
            startListening();
        } else {
            stopListening();
        }
    }
    
    @Override
    public final void onProvidersChanged() {
        Collection collection = this.providerListeners;
        boolean empty = collection.isEmpty();
        if (empty) {
            return;
        }
        // Iterate over a copy so listeners may unregister while being notified
        for (Object listener : new ArrayList(collection)) {
            ((ProviderListener) listener).notifyChanged();
        }
    }
    
    @Override
    public final void startListening() {
        // The flags and count are raised before the platform call. They stay raised even when that
        // call's failure is swallowed, and a later stopListening still balances the count.
        this.isListening = true;
        this.listening = true;
        ListenerRefCount listener = this.listenerRefs;
        listener.count = listener.count + 1;
        try {
            super.startListening();
        } catch (java.lang.NullPointerException e) {
            return;
        } catch (java.lang.Exception e) {
            boolean isObject = e.getCause() instanceof TransactionTooLargeException;
            if (isObject ? true : e.getCause() instanceof DeadObjectException) {
                return;
            }
            throw e;
        }
        // Walks the views from the last index down to 0. Only attached DeferredWidgetView
        // instances whose WidgetPageViewHolder has animateChanges set and a non-null item are
        // rebound.
        final int last = this.hostViews.size() - 1;
        final int first = 0;
        int it;
        if (first <= last) {
            it = last;
            while (first <= it) {
                SparseArray item = this.hostViews;
                AppWidgetBase localBase = (AppWidgetBase) item.valueAt(it);
                if (localBase instanceof DeferredWidgetView && localBase.isAttachedToWindow()) {
                    ExtraMarker view = localBase.holder;
                    if (view != null) {
                        WidgetPageViewHolder viewHolder = (WidgetPageViewHolder) view;
                        if (viewHolder.animateChanges) {
                            ResizableWidgetItem widgetItem = viewHolder.item;
                            if (widgetItem != null) {
                                viewHolder.bindWidgetItem(widgetItem);
                            }
                        }
                    }
                }
                if (first == it) {
                    break;
                }
                it--;
            }
        }
    }
    
    @Override
    public final void stopListening() {
        this.isListening = false;
        this.listening = false;
        ListenerRefCount listener = this.listenerRefs;
        // Stopping more times than starting fails with IllegalArgumentException. For example, a
        // count of 2 drops to 1 and returns early, and the platform stops listening only when the
        // count reaches 0.
        if (listener.count > 0) {
            listener.count = listener.count - 1;
        } else {
            throw new java.lang.IllegalArgumentException("Failed requirement.".toString());
        }
        if (this.listenerRefs.count != 0) {
            return;
        }
        try {
            // A NullPointerException from the platform stop is swallowed, while the flags and
            // count stay lowered.
            super.stopListening();
        } catch (java.lang.NullPointerException e) {
        }
    }
    
    @Override
    public final AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
        AppWidgetBase view = new AppWidgetBase(context);
        this.hostViews.put(appWidgetId, view);
        return view;
    }
    
    @Override
    public final void onProviderChanged(int appWidgetId, AppWidgetProviderInfo appWidget) {
        super.onProviderChanged(appWidgetId, appWidget);
    }
    
    public WallpaperOffsetController(Context context, ListenerRefCount listenerRefs) {
        super(context, 4354);
        this.listenerRefs = listenerRefs;
        this.hostViews = new android.util.SparseArray();
        // The views field refers to the same SparseArray instance as hostViews, not a copy.
        this.views = this.hostViews;
        this.providerListeners = new ArrayList();
    }
}
