/*
 * Wraps a platform View.AccessibilityDelegate and passes nearly every callback straight to it,
 * adding its own logic only for performing accessibility actions. An action is first matched
 * against entries stored in a view tag, then offered to the wrapped delegate, and, for the
 * clickable-span action, finally resolved to a span remembered in another view tag. Each instance
 * also builds an AccessibilityBridge that is given this instance.
 */
package app.launcher;

import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeProvider;

import dralalio.launcher.R;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class AccessibilityDelegateBase {
    /**
     * Shared default used by the no-argument constructor, so every instance built that way
     * forwards to this one plain delegate.
     */
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();
    public final View.AccessibilityDelegate mDelegate;
    public final AccessibilityBridge mBridge;

    public AccessibilityDelegateBase() {
        this(DEFAULT_DELEGATE);
    }

    public AccessibilityDelegateBase(View.AccessibilityDelegate accessibilityDelegate) {
        this.mDelegate = accessibilityDelegate;
        this.mBridge = new AccessibilityBridge(this);
    }

    public boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        return this.mDelegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    /**
     * Asks the wrapped delegate for a node provider through AccessibilityHelper and wraps a
     * non-null result in a new FontRequestHolder on each call; with no provider the caller gets
     * null.
     */
    public FontRequestHolder getAccessibilityNodeProvider(View view) {
        AccessibilityNodeProvider nodeProvider = AccessibilityHelper.getProvider(this.mDelegate, view);
        if (nodeProvider != null) {
            return new FontRequestHolder(nodeProvider);
        }
        return null;
    }

    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.mDelegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
    }

    public void onInitializeAccessibilityNodeInfo(View view, NodeInfoCompat nodeInfoCompat) {
        // The wrapped delegate works on the platform node, so the compat wrapper is unwrapped
        // through its info field.
        this.mDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat.info);
    }

    public boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        return this.mDelegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.mDelegate.onPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    public void sendAccessibilityEvent(View view, int eventType) {
        this.mDelegate.sendAccessibilityEvent(view, eventType);
    }

    public void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
        this.mDelegate.sendAccessibilityEventUnchecked(view, accessibilityEvent);
    }

    public boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        // The tag is expected to hold AccessibilityActionEntry objects; a view without the tag
        // behaves as an empty list, so the loop is skipped and the wrapped delegate decides.
        List list = (List) view.getTag(R.id.tag_accessibility_actions);
        if (list == null) {
            list = Collections.EMPTY_LIST;
        }
        boolean handled = false;
        // only the first entry with a matching id is tried
        for (int index = 0; index < list.size(); index++) {
            AccessibilityActionEntry accessibilityActionEntry = (AccessibilityActionEntry) list.get(index);
            if (accessibilityActionEntry.getId() == action) {
                ViewPredicate viewPredicate = accessibilityActionEntry.predicate;
                if (viewPredicate != null) {
                    Class cls = accessibilityActionEntry.handlerClass;
                    if (cls != null) {
                        // creating the argument object always ends in an exception, which is ignored
                        try {
                            InstanceChecks.check(cls.getDeclaredConstructor().newInstance());
                            throw null;
                        } catch (Exception unused) {
                        }
                    }
                    // The predicate's answer becomes the result; an entry without a predicate
                    // leaves handled false, so the action still falls through to the delegate
                    // below.
                    handled = viewPredicate.test(view);
                }
                break;
            }
        }
        if (!handled) {
            // Reached when no tagged entry matched or its predicate returned false.
            handled = AccessibilityHelper.performAction(this.mDelegate, view, action, bundle);
        }
        // The span path is a last resort and needs the bundle, since the bundle carries the id of
        // the span to click.
        if (!handled && action == R.id.accessibility_action_clickable_span && bundle != null) {
            // A missing id gives -1, which finds nothing unless a span was stored under that key.
            int spanId = bundle.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);
            SparseArray sparseArray = (SparseArray) view.getTag(R.id.tag_accessibility_clickable_spans);
            if (sparseArray != null) {
                // Spans are held weakly, so one that was garbage collected yields null and no
                // click happens.
                WeakReference weakReference = (WeakReference) sparseArray.get(spanId);
                if (weakReference != null) {
                    ClickableSpan clickableSpan = (ClickableSpan) weakReference.get();
                    boolean spanFound = false;
                    if (clickableSpan != null) {
                        // Reads the view's current text through a new node info and checks with
                        // equals that the remembered span is still among its ClickableSpans; text
                        // that is not Spanned, or lacks the span, means no click.
                        CharSequence text = view.createAccessibilityNodeInfo().getText();
                        ClickableSpan[] spans = text instanceof Spanned ? (ClickableSpan[]) ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class) : null;
                        int spanIndex = 0;
                        while (spans != null && spanIndex < spans.length) {
                            if (clickableSpan.equals(spans[spanIndex])) {
                                spanFound = true;
                            }
                            spanIndex++;
                        }
                    }
                    // A successful click reports the action as handled.
                    if (spanFound) {
                        clickableSpan.onClick(view);
                        return true;
                    }
                }
            }
        }
        return handled;
    }
}
