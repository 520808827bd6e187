package app.launcher;

import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

/**
 * A tile shown in a host: its view (an image and a list), the host's scope it launches work in, its width, label and
 * key, and whether it is loading. refresh shows its list again.
 */
public abstract class BaseTileView {
    public final WidgetHost host;
    public final CoroutineContextHolder dialogState;
    public final int spanX;
    public final String label;
    public final String key;
    public final View rootView;
    public final RecyclerView recyclerView;
    public final ScopeHandle scope;
    public boolean loading;

    public BaseTileView(WidgetHost host, CoroutineContextHolder dialogState, int spanX, String label, String key) {
        this.host = host;
        this.dialogState = dialogState;
        this.spanX = spanX;
        this.label = label;
        this.key = key;
        this.rootView = LayoutInflater.from(host.getHostView().getContext()).inflate(R.layout.tile_app_widgets, host.getHostView(), false);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.tile_list);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.rootView.getContext()));
        this.scope = new ScopeHandle(LifecycleOwnerKt.getLifecycleScope(host).getCoroutineContext());
    }

    public abstract boolean canSwipe();

    /** The tile is shown again: its list is refreshed. */
    public void onResume() {
        refresh();
    }

    /** Shows the list's rows again; loading is over. */
    public void refresh() {
        this.loading = false;
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
