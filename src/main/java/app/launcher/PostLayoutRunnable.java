package app.launcher;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * R8's merged posted runnable: what it runs depends on kind, on the given target.
 * Kind 14 (ScreenHost.take, posted when the first dots change is queued): drains ScreenHost.queue
 * and has the home list rebind, with the changed package keys as the payload.
 * Kind 11: NotificationQueue's coalesced flush. Kind 5: ResumeGate's delayed pause. Kind 18: WidgetPageViewHolder's post-layout resize. Kind 23: ClearTextEndIconDelegate's input check.
 */
public final class PostLayoutRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PostLayoutRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 14: {
                ScreenHost host = (ScreenHost) this.target;
                ArrayList pending = host.queue;
                if (pending.isEmpty()) {
                    return;
                }
                HashSet changed = new HashSet(pending);
                pending.clear();
                ItemListAdapter adapter = host.itemStore;
                adapter.notifier.notifyItemRangeChanged(0, adapter.getItems().size(), changed);
                return;
            }
            case 11: {
                // NotificationQueue, 250 ms after its first change since the last flush: a paused queue keeps its
                // entries (dirty) until it resumes; else the listener hears a copy of the sorted entries.
                NotificationQueue queue = (NotificationQueue) this.target;
                queue.flushScheduled = false;
                if (queue.paused) {
                    queue.dirty = true;
                    return;
                }
                queue.dirty = false;
                queue.listener.onQueueFlushed(queue.host, new ArrayList<NotificationItem>(queue.items));
                return;
            }
            case 18: {
                // WidgetPageViewHolder, posted once its view is laid out: a bound widget narrower or wider than the
                // page is resized to it (as TaskRunnable kind 3).
                WidgetPageViewHolder holder = (WidgetPageViewHolder) this.target;
                AppWidgetBase widget = holder.widgetView;
                ResizableWidgetItem item = holder.item;
                if (widget != null && item != null && holder.itemView.getWidth() != widget.getWidth()) {
                    item.updateWidgetSize(holder.itemView, widget, true);
                }
                return;
            }
            case 23: {
                // ClearTextEndIconDelegate.onInputChanged: shows or hides the clear icon once the input event is done.
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) this.target;
                delegate.animateIconVisibility(delegate.shouldShowEndIcon());
                return;
            }
            case 5: {
                // ResumeGate's delayed pause: the process pauses, then stops, once no activity came back.
                ResumeGate gate = (ResumeGate) this.target;
                gate.dispatchPauseIfNeeded();
                gate.dispatchStopIfNeeded();
                return;
            }
            default:
                throw new IllegalStateException("PostLayoutRunnable kind " + this.kind + " has no action here");
        }
    }
}
