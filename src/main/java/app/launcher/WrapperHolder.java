package app.launcher;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The base adapter of the launcher's item lists: holders are created against the RecyclerView and
 * are launcher tiles (ItemClickData), and item changes are announced through notifier.
 */
public abstract class WrapperHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AdapterNotifier notifier = new AdapterNotifier(this);

    public abstract RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    /** Binds with the change payloads; with none, a full bind. */
    public void bindWithPayloads(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        onBindViewHolder(holder, position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        bindWithPayloads(holder, position, payloads);
    }

    public void onViewRecycled(ItemClickData holder) {}

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        onViewRecycled((ItemClickData) holder);
    }

    public void onViewDetached(ItemClickData holder) {}

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        onViewDetached((ItemClickData) holder);
    }

    public void onAttached() {}

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        onAttached();
    }

    public void onDetached() {}

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        onDetached();
    }
}
