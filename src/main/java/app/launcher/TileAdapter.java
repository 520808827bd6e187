package app.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The options sheet's adapter of rows: a view type is the row's layout, inflated here and handed
 * to onCreateViewHolder(View, int); each holder binds its row.
 */
public abstract class TileAdapter extends RecyclerView.Adapter<TileViewHolder> {
    public final List items = new ArrayList();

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
