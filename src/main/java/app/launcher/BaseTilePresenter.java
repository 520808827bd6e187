package app.launcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import kotlin.jvm.functions.Function2;

/**
 * A tile adapter over a sorted, diffed list of tiles (BaseItem): a tile's view type is its
 * layout, inflated here and handed to createViewHolder(View, int); replacing the list
 * (itemList.replaceAll) animates only what changed. CalendarAdapter's ItemAdapter base.
 */
public abstract class BaseTilePresenter extends RecyclerView.Adapter<BaseViewHolder> {
    public final SortedList itemList;

    public BaseTilePresenter(Class itemClass) {
        this.itemList = new SortedList(itemClass, new SortedListAdapterCallback<DiffableItem>(this) {
            @Override
            public int compare(DiffableItem first, DiffableItem second) {
                return first.compareTo(second);
            }

            @Override
            public boolean areContentsTheSame(DiffableItem oldItem, DiffableItem newItem) {
                return oldItem.isSameContent(newItem);
            }

            @Override
            public boolean areItemsTheSame(DiffableItem first, DiffableItem second) {
                return first.isSameItem(second);
            }
        });
    }

    public abstract BaseViewHolder createViewHolder(View view, int viewType);

    public abstract Context getContext();

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return createViewHolder(view, viewType);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind((DiffableItem) this.itemList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return ((BaseItem) this.itemList.get(position)).getLayoutId();
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

    /** A click on the holder's view runs onClick with the view and the tile the holder shows. */
    public final void setOnItemClick(RecyclerView.ViewHolder holder, View view, Function2 onClick) {
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                onClick.invoke(v, this.itemList.get(position));
            }
        });
    }
}
