package app.launcher;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function0;

/**
 * Static view and launch helpers that R8 merged into one class. Several names are the same helper,
 * spelled as each caller spells it.
 */
public final class ViewUtils {
    private static final String TAG = "ViewUtils";

    private ViewUtils() {
    }

    /**
     * Inflates a layout with the parent's layout params, not attached to it.
     */
    public static View inflate(ViewGroup parent, int layoutResId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    public static View inflateLayout(ViewGroup parent, int layoutResId) {
        return inflate(parent, layoutResId);
    }

    /**
     * The view's bounds on screen.
     */
    public static Rect getScreenBounds(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * Starts an activity for the intent. With a view, the view's screen bounds are the intent's source
     * bounds and the activity opens with a clip reveal from the view. From a context that is not an
     * activity the intent gets FLAG_ACTIVITY_NEW_TASK. A missing activity or a refused launch is logged
     * and shown as a toast; returns whether the activity was started.
     */
    public static boolean launchIntent(Context context, Intent intent, View view) {
        try {
            start(context, intent, view);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w(TAG, "Unable to launch " + intent, e);
            Toast.makeText(context, R.string.error_app_not_available, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public static boolean startActivity(Context context, Intent intent, View view) {
        return launchIntent(context, intent, view);
    }

    /** Starts the intent, revealed from the view when one is given; a failure is thrown to the caller, with no toast. */
    public static void start(Context context, Intent intent, View view) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle options = null;
        if (view != null) {
            intent.setSourceBounds(getScreenBounds(view));
            options = ActivityOptions.makeClipRevealAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
        }
        context.startActivity(intent, options);
    }

    public static boolean launchSafely(Context context, Intent intent, View view) {
        return launchIntent(context, intent, view);
    }

    public static boolean startActivitySafely(Context context, Intent intent, View view) {
        return launchIntent(context, intent, view);
    }

    public static boolean startActivityFromView(Context context, Intent intent, View view) {
        return launchIntent(context, intent, view);
    }

    /**
     * Makes the group hold exactly count children: extra children are removed from the end, missing ones
     * are created by the factory (it returns the new child view) and added at the end.
     */
    public static void setChildCount(ViewGroup parent, int count, Function0 factory) {
        int current = parent.getChildCount();
        if (current > count) {
            parent.removeViews(count, current - count);
        }
        for (int i = current; i < count; i++) {
            parent.addView((View) factory.invoke());
        }
    }

    public static void ensureChildCount(ViewGroup parent, int count, Function0 factory) {
        setChildCount(parent, count, factory);
    }

    public static void setAccessibilityDelegate(View view, AccessibilityDelegateCompat delegate) {
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }

    public static void setBackgroundTint(View view, ColorStateList tint) {
        ViewCompat.setBackgroundTintList(view, tint);
    }

    // Custom Tabs: whether a link may go to the app that handles it instead of the tab
    // (CustomTabsIntent's EXTRA_SEND_TO_EXTERNAL_DEFAULT_HANDLER)
    public static void configureIntent(android.content.Intent intent, boolean sendToExternalHandler) {
        intent.putExtra("android.support.customtabs.extra.SEND_TO_EXTERNAL_HANDLER", sendToExternalHandler);
    }

    /**
     * A label in the form search and sorting compare (the shortcut/app normalized label): trimmed, lower-cased, with
     * accents stripped, the dotless ı as i and the ligatures œ and æ written out, so "Éclair " and "eclair", "Œuvre" and
     * "oeuvre", "Işık" and "ışık" match.
     * The normalizer passed in holds no state of its own.
     */
    public static String normalizeLabel(IconPackLoader normalizer, String label) {
        if (label == null) {
            return "";
        }
        String decomposed = java.text.Normalizer.normalize(label.trim(), java.text.Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{M}+", "").toLowerCase(java.util.Locale.ROOT)
                .replace('ı', 'i').replace("œ", "oe").replace("æ", "ae");
    }

    /** Whether a stored shortcut item is kept out of folders and categories: its hidden flag (16) is set. */
    public static boolean isExcluded(DialogHandle item) {
        return (item.flags & 16) != 0;
    }

    /** Whether a stored shortcut is a folder shortcut (Shortcut type 3, the rows an icon pack's ":FOLDER" icon covers). */
    public static boolean isFolderShortcut(ShortcutRecord shortcut) {
        return shortcut.type == 3;
    }

    /** Whether a shortcut item is a folder shortcut (type 3), as for a stored ShortcutRecord. */
    public static boolean isFolderShortcut(DialogHandle shortcut) {
        return shortcut.type == 3;
    }

    /**
     * The home list order of two items (ShapeLayer's compareTo): two notification layers in their
     * notifications' order, any other pair by item id.
     */
    public static int compare(LayoutItem item, LayoutItem other) {
        if (item instanceof ShapeLayer && other instanceof ShapeLayer) {
            return ((ShapeLayer) item).renderer.compareTo(((ShapeLayer) other).renderer);
        }
        return Long.compare(item.itemId, other.itemId);
    }

    /** A shortcut whose icon and name can be edited: one the launcher pinned that its app still publishes. */
    public static boolean isEditable(DialogHandle handle) {
        return handle.isPinned() && handle.isActive();
    }

    /** A widget row's normalized label (ScoreWidgetFunction): the same rule as {@link #normalizeLabel}. */
    public static String formatLabel(Context context, String label) {
        return normalizeLabel(null, label);
    }
}
