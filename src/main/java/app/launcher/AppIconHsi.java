package app.launcher;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import dralalio.launcher.R;

import launcher.PackageInfoBase;

/**
 * A home-screen app item drawn with its app's icon; redecorated when that app's package or user
 * changes. Bound into an IconHeaderViewHolder (icon, and the label unless labels are hidden);
 * a tap opens the item (an app, or starts a shortcut).
 */
public class AppIconHsi extends AppHsi {
    public AppIconHsi(int viewType, PackageInfoBase app) {
        super(viewType, app);
    }

    @Override
    public void bind(ItemClickData holder) {
        IconHeaderViewHolder tile = (IconHeaderViewHolder) holder;
        tile.bindFromItem(app);
        tile.headerText.setText(app.getLabel());
        tile.headerText.setVisibility(hideLabel ? View.GONE : View.VISIBLE);
        showDot(tile, app.getUser());
    }

    /**
     * The app's notifications (the dots controller's batch for its package) put a dot, in the label's color, on the
     * icon's top end corner; with none left the dot goes. Home's app items and the drawer's app rows (ListItem) show it.
     */
    public static void showDot(IconHeaderViewHolder tile, PackageKey user) {
        NotificationBatch dots = ((NotificationDotsController) ServiceLocator.koin().scopeRegistry.rootScope
                .get(null, ClassKey.of(NotificationDotsController.class), null)).getDotsForKey(user);
        Drawable dot = null;
        if (dots != null && !dots.items.isEmpty()) {
            dot = tile.iconImageView.getContext().getDrawable(R.drawable.notification_dot).mutate();
            dot.setTint(tile.headerText.getCurrentTextColor());
        }
        tile.iconImageView.setForegroundGravity(Gravity.TOP | Gravity.END);
        tile.iconImageView.setForeground(dot);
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
