package app.launcher;

import android.view.View;

/**
 * A home-screen app item drawn with its app's icon; redecorated when that app's package or user
 * changes. Bound into an IconHeaderViewHolder (icon, and the label unless labels are hidden);
 * a tap opens the app.
 */
public class AppIconHsi extends AppHsi {
    public AppIconHsi(int viewType, IconPackInfo app) {
        super(viewType, app);
    }

    @Override
    public void bind(ItemClickData holder) {
        IconHeaderViewHolder tile = (IconHeaderViewHolder) holder;
        tile.bindFromItem(app);
        tile.headerText.setText(app.getLabel());
        tile.headerText.setVisibility(hideLabel ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBind(ItemInfo callbacks, ItemClickData itemInfo, View view) {
        app.bindView(callbacks, view, this, null);
    }

    @Override
    public boolean contentsEqual(LayoutItem other) {
        return other instanceof AppIconHsi && ((AppIconHsi) other).app == app
                && ((AppIconHsi) other).hideLabel == hideLabel;
    }
}
