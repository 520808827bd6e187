package app.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The options sheet's adapter of rows: a view type is the row's layout, inflated here and handed
 * to onCreateViewHolder(View, int); each holder binds its row. Its rows ({@link #items}, set
 * through {@link #tiles}) tell it their changes.
 */
public abstract class TileAdapter extends RecyclerView.Adapter<TileViewHolder> {
    public final ExpandableItemList items = new ExpandableItemList();
    /** The rows as the sheet sets them (setItems); the same list as items. */
    public final ExpandableItemList tiles = items;

    public TileAdapter() {
        items.listener = new ExpandableItemList.Listener() {
            @Override
            public void onRangeInserted(int position, int count) {
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRangeRemoved(int position, int count) {
                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public final TileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return onCreateViewHolder(view, viewType);
    }

    public abstract TileViewHolder onCreateViewHolder(View view, int viewType);

    @Override
    public void onBindViewHolder(TileViewHolder holder, int position) {
        holder.bind((DiffableItem) items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
