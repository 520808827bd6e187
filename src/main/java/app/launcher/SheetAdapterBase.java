package app.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import java.util.List;

/**
 * A sheet's list adapter: its rows (ListEntry, kept in `order`) are shown with their own layout, which is also the view
 * type; subclasses make the holder for each layout. selectAt marks a row selected.
 */
public abstract class SheetAdapterBase extends RecyclerView.Adapter<SheetViewHolder> {
    public final SortedList items;

    public SheetAdapterBase(List list) {
        this.items = new SortedList<>(ListEntry.class, new SortedListAdapterCallback<ListEntry>(this) {
            @Override
            public int compare(ListEntry a, ListEntry b) {
                return Integer.compare(a.order, b.order);
            }

            @Override
            public boolean areContentsTheSame(ListEntry oldItem, ListEntry newItem) {
                return oldItem.selected == newItem.selected && String.valueOf(oldItem.label).equals(String.valueOf(newItem.label));
            }

            @Override
            public boolean areItemsTheSame(ListEntry a, ListEntry b) {
                return a == b;
            }
        });
        if (list != null) {
            this.items.addAll(list);
        }
    }

    public abstract SheetViewHolder createViewHolder(View view, int layoutId);

    @Override
    public int getItemViewType(int position) {
        return ((ListEntry) this.items.get(position)).layoutId;
    }

    @Override
    public SheetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(SheetViewHolder holder, int position) {
        holder.bind((ListEntry) this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /** Marks the row at position selected and shows it so. */
    public void selectAt(int position) {
        ((ListEntry) this.items.get(position)).selected = true;
        notifyItemChanged(position);
    }
}
