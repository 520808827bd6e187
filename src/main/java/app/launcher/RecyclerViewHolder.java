package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

/** The calendar's horizontal weather strip (dialog_tile_recycler_view_horizontal): its recycler shows the adapter's hourly tiles (TileList) sideways. */
public final class RecyclerViewHolder extends BaseViewHolder {
    public final CalendarAdapter adapter;
    public final RecyclerView recyclerView;

    public RecyclerViewHolder(CalendarAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter.items);
    }

    @Override
    public void bind(DiffableItem item) {
        // The strip shows the header tile's hour first.
        recyclerView.scrollToPosition(0);
    }
}
