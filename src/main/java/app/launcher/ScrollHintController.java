/*
 * Wires itself and the adapter into the list on construction. From then on, the hint is recomputed
 * after every scroll event and after every whole-data onChanged.
 */
package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.RubberBandLayout;

/** Shows a horizontal tile list's scroll hint while the list can still scroll further to the end. */
public final class ScrollHintController extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;
    public final TileListAdapter adapter;
    public final CoroutineScopeHolder scope;
    public final RubberBandLayout layout;
    public final View hintView;

    public ScrollHintController(RecyclerView recyclerView, TileListAdapter adapter, CoroutineScopeHolder scope, RubberBandLayout layout, View hintView) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.scope = scope;
        this.layout = layout;
        this.hintView = hintView;
        // Attaching the adapter and the listener here means the list needs no other wiring; scope
        // and layout are only kept.
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(this);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Posted so canScrollHorizontally is checked after the list lays out the new data.
                // Only onChanged is overridden, so item-range notifications leave the hint as it
                // is until the next scroll.
                recyclerView.post(ScrollHintController.this::updateHint);
            }
        });
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        updateHint();
    }

    public void updateHint() {
        // Direction 1 is toward the end; for example, an empty or fully visible list cannot scroll
        // and the hint goes GONE, freeing its space.
        hintView.setVisibility(recyclerView.canScrollHorizontally(1) ? View.VISIBLE : View.GONE);
    }
}
