/*
 * Keeps any BaseItem in the list that BaseListAdapter holds and builds each row as a
 * SheetTileViewHolder that gets this adapter, holding the context, schedulers and dispatcher it
 * was given.
 */
package app.launcher;

import android.content.Context;
import android.view.View;

import kotlinx.coroutines.CoroutineDispatcher;

/** The horizontal tile list inside a tile sheet: TileListItems, or one PlaceholderItem. */
public final class TileListAdapter extends BaseListAdapter {
    public final Context context;
    public final SchedulerProvider schedulers;
    public final CoroutineDispatcher dispatcher;

    public TileListAdapter(Context context, SchedulerProvider schedulers, CoroutineDispatcher dispatcher) {
        super(BaseItem.class);
        this.context = context;
        this.schedulers = schedulers;
        this.dispatcher = dispatcher;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        // The viewType is not consulted, so every row, of whatever type, gets the same holder
        // class.
        return new SheetTileViewHolder(this, view);
    }

    @Override
    public Context getContext() {
        return context;
    }
}
