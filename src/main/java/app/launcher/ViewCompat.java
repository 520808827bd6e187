/*
 * Static pass-throughs that each forward to the View or ViewTreeObserver method of the same name,
 * with no version checks or null handling of their own. Minimum API levels, exceptions and null
 * behavior are therefore those of the platform method each one calls.
 * postInvalidateOnAnimationRect is the one whose name differs, mapping onto the four-argument
 * postInvalidateOnAnimation overload.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityNodeProvider;

public abstract class ViewCompat {

    public static boolean hasTransientState(View view) {
        // True while the view is flagged as having transient state; setHasTransientState below
        // sets that flag through the platform.
        return view.hasTransientState();
    }

    public static int getMinimumHeight(View view) {
        return view.getMinimumHeight();
    }

    public static void postOnAnimation(View view, Runnable action) {
        // The action runs on the next animation frame, not immediately.
        view.postOnAnimation(action);
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    public static int getImportantForAccessibility(View view) {
        return view.getImportantForAccessibility();
    }

    public static void removeOnGlobalLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener victim) {
        // The platform throws IllegalStateException when the observer is no longer alive, so pass
        // an observer freshly taken from the view.
        observer.removeOnGlobalLayoutListener(victim);
    }

    public static ViewParent getParentForAccessibility(View view) {
        return view.getParentForAccessibility();
    }

    public static void setHasTransientState(View view, boolean hasTransientState) {
        view.setHasTransientState(hasTransientState);
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    public static boolean hasOverlappingRendering(View view) {
        return view.hasOverlappingRendering();
    }

    public static boolean getFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }

    public static void postInvalidateOnAnimationRect(View view, int l, int t, int r, int b) {
        // The rectangle is left, top, right, bottom in the view's own coordinates; only that area
        // is invalidated on the next frame.
        view.postInvalidateOnAnimation(l, t, r, b);
    }

    public static AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        return view.getAccessibilityNodeProvider();
    }

    public static int getMinimumWidth(View view) {
        return view.getMinimumWidth();
    }

    public static void postOnAnimationDelayed(View view, Runnable action, long delayMillis) {
        // The delay in milliseconds is counted before the next animation frame that runs the
        // action.
        view.postOnAnimationDelayed(action, delayMillis);
    }

    public static void requestFitSystemWindows(View view) {
        view.requestFitSystemWindows();
    }

    public static void setImportantForAccessibility(View view, int importantForAccessibility) {
        view.setImportantForAccessibility(importantForAccessibility);
    }

    public static boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        // Returns the platform's answer on whether the action was performed.
        return view.performAccessibilityAction(action, arguments);
    }

    public static int getWindowSystemUiVisibility(View view) {
        // Returns the system UI visibility flags currently applied to the view's window.
        return view.getWindowSystemUiVisibility();
    }
}
