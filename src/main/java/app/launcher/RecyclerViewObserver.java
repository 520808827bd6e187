/*
 * Forwards adapter change notices to a target chosen by kind. For kind 0 the target is a
 * RecyclerView: a range change is queued as a payload, and a layout is scheduled when that payload
 * is the only one pending. For kind 2 the target is a CancelListener, and onContentChanged is
 * called. Any other kind ignores range changes.
 */
package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class RecyclerViewObserver extends AdapterObserver {
    public final int kind;
    public final Object target;

    // Posts the pending update on the next animation frame when possible, otherwise requests a layout.
    public final void scheduleLayout() {
        boolean postUpdates = RecyclerView.wBn9lTerXtzflVxjqj;
        Object target = this.target;
        if (postUpdates) {
            RecyclerView view = (RecyclerView) target;
            if (view.smSqEakd3Xdht2NZSduKjJrkrbN && view.Cuq4x86uluoz2m76ZA2) {
                UpdateTask updateTask = view.u7F3PvD6r0sxTlt1X;
                WeakHashMap views = ViewStateRegistry.views;
                ViewHelper.postOnAnimation(view, updateTask);
                return;
            }
        }
        RecyclerView view = (RecyclerView) target;
        view.CTQ8H9fxM96In0trM = true;
        view.requestLayout();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        // Cases are checked by value, not by order, so kind 0 reaches the case at the bottom and
        // the default covers every kind except 0 and 2.
        switch (this.kind) {
            case 2:
                CancelListener cancelListener = (CancelListener) this.target;
                // This inner switch repeats the outer check, so kind 2 calls onContentChanged
                // once and returns.
                switch (this.kind) {
                    case 2:
                        cancelListener.onContentChanged();
                        return;

                    default:
                        break;
                }
                cancelListener.onContentChanged();
                return;
            default:
                // Kind 2 never gets here, so this inner switch always takes its default and
                // returns without doing anything.
                switch (this.kind) {
                    case 2:
                        ((CancelListener) this.target).onContentChanged();
                        return;
                    default:
                        return;
                }
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.AKF0J6b1Yassbld0ERyymuiLu(null);
                ViewPayloads viewPayloads = recyclerView.bJcc9pMdJX;

                // An empty or negative range records nothing, and positionStart is reused as a
                // false flag so no layout is scheduled.
                if (itemCount < 1) {
                    viewPayloads.getClass();
                    positionStart = 0;
                } else {
                    // A payload with operation code 4 and the changed range is queued, and bit 4
                    // in the flags marks that such an operation is pending.
                    viewPayloads.payloads.add(viewPayloads.createPayload(payload, 4, positionStart, itemCount));
                    viewPayloads.flags |= 4;
                    // The value is 1 only if the queue held nothing before this add. For example,
                    // the first change after the queue is emptied gives size 1 and schedules a
                    // layout, while a second change gives size 2 and only joins the queue.
                    positionStart = viewPayloads.payloads.size() == 1 ? 1 : 0;
                }
                if (positionStart != 0) {
                    scheduleLayout();
                }
                return;
        }
    }

    /**
     * The kind must match the type of obj: 0 needs a RecyclerView and 2 needs a CancelListener, or
     * the casts above throw.
     */
    public RecyclerViewObserver(int i, Object obj) {
        super();
        this.kind = i;
        this.target = obj;
    }
}
