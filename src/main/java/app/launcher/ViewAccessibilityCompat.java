/*
 * Static helpers for View: registration of unhandled-key listeners, plus direct calls to the
 * platform methods for screen-reader focus, accessibility headings, pane titles and
 * requireViewById.
 */
package app.launcher;

import android.view.View;

import androidx.collection.SimpleArrayMap;
import androidx.core.view.ViewCompat;

import dralalio.launcher.R;

import java.util.Objects;

public abstract class ViewAccessibilityCompat {
    public static void addUnhandledKeyListener(View view, ViewCompat.OnUnhandledKeyEventListenerCompat listener) {
        // A map kept in the view's tag links each compat listener to the platform forwarder made
        // for it, because removal needs that exact forwarder object.
        SimpleArrayMap listeners = (SimpleArrayMap)view.getTag(R.id.tag_unhandled_key_listeners);
        if (listeners == null) {
            listeners = new SimpleArrayMap();
            view.setTag(R.id.tag_unhandled_key_listeners, listeners);
        }

        Objects.requireNonNull(listener);
        // The method reference wraps the compat listener in a new platform listener, so each add
        // makes a separate forwarder.
        View.OnUnhandledKeyEventListener forwarder = listener::onUnhandledKeyEvent;
        listeners.put(listener, forwarder);
        view.addOnUnhandledKeyEventListener(forwarder);
    }

    public static void removeUnhandledKeyListener(View view, ViewCompat.OnUnhandledKeyEventListenerCompat listener) {
        SimpleArrayMap listeners = (SimpleArrayMap)view.getTag(R.id.tag_unhandled_key_listeners);
        // No listener was ever added on this view, so there is nothing to remove.
        if (listeners == null) {
            return;
        }

        View.OnUnhandledKeyEventListener forwarder = (View.OnUnhandledKeyEventListener)listeners.getOrDefault(listener, null);
        if (forwarder != null) {
            view.removeOnUnhandledKeyEventListener(forwarder);
        }

    }

    public static void setScreenReaderFocusable(View view, boolean focusable) {
        view.setScreenReaderFocusable(focusable);
    }

    public static boolean isScreenReaderFocusable(View view) {
        return view.isScreenReaderFocusable();
    }

    public static boolean isAccessibilityHeading(View view) {
        return view.isAccessibilityHeading();
    }

    public static <T> T requireViewById(View view, int id) {
        // The cast to T is unchecked, so a view of another type fails only where the caller uses
        // it.
        return (T) view.requireViewById(id);
    }

    public static void setAccessibilityPaneTitle(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }

    public static CharSequence getAccessibilityPaneTitle(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static void setAccessibilityHeading(View view, boolean heading) {
        view.setAccessibilityHeading(heading);
    }
}
