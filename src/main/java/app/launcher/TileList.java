/*
 * Keeps TileItems in the list that BaseTilePresenter holds and makes every row a
 * WeatherTileViewHolder, whatever its view type.
 */
package app.launcher;

import android.content.Context;
import android.view.View;

/** The calendar's weather strip adapter: the hourly TileItems (weather_tile_hourly), ordered by time. */
public final class TileList extends BaseTilePresenter {
    public final Context context;
    public final ThemeProvider weatherApi;

    public TileList(Context context, ThemeProvider weatherApi) {
        super(TileItem.class);
        this.context = context;
        this.weatherApi = weatherApi;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's layout resource id is its view type; an item that is not a TileItem fails
        // this cast.
        return ((TileItem) this.itemList.get(position)).getLayoutId();
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new WeatherTileViewHolder(view);
    }

    @Override
    public Context getContext() {
        return context;
    }
}
