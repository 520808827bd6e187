package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dralalio.launcher.R;

/**
 * The look screen's preview rows (LookScreen.createAdapter): a few of the device's launcher apps as home screen
 * tiles (icon and label), so a look change shows at once; update() reloads them (CoroutineFunction runs it when the
 * look changes). The stores are those the look screen hands every consumer (StoreDependencies).
 */
public final class LookItemAdapter extends BaseListAdapter {
    /** How many apps the preview shows. */
    public static final int PREVIEW_SIZE = 4;

    public final ListContext listContext;
    public final ScreenModel screenModel;
    public final SharedPreferences preferences;
    public final AppMapHolder iconCache;
    public final FeatureFlags iconShapeStore;
    public final AnalyticsTracker shortcutStore;
    public final ChangeListener widgetStore;
    public final IconStore layoutStore;
    public final DiModuleF searchStore;

    public LookItemAdapter(ListContext listContext, ScreenModel screenModel, SharedPreferences preferences,
            AppMapHolder iconCache, FeatureFlags iconShapeStore, AnalyticsTracker shortcutStore,
            ChangeListener widgetStore, IconStore layoutStore, DiModuleF searchStore) {
        super(PreviewTile.class);
        this.listContext = listContext;
        this.screenModel = screenModel;
        this.preferences = preferences;
        this.iconCache = iconCache;
        this.iconShapeStore = iconShapeStore;
        this.shortcutStore = shortcutStore;
        this.widgetStore = widgetStore;
        this.layoutStore = layoutStore;
        this.searchStore = searchStore;
        update();
    }

    @Override
    public Context getContext() {
        return listContext.context;
    }

    /** Reloads the preview: the first launcher apps by label, as tiles drawn the way the home screen draws them now. */
    public final void update() {
        PackageManager pm = getContext().getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = new ArrayList<>(pm.queryIntentActivities(launcher, 0));
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));
        List<PreviewTile> tiles = new ArrayList<>();
        for (int i = 0; i < apps.size() && i < PREVIEW_SIZE; i++) {
            ResolveInfo app = apps.get(i);
            tiles.add(new PreviewTile(i, app.loadLabel(pm), app.loadIcon(pm)));
        }
        items.setItems(tiles);
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new PreviewHolder(view);
    }

    /** One app of the preview, in its place. */
    public static final class PreviewTile extends BaseItem {
        public final int position;
        public final CharSequence label;
        public final Drawable icon;

        public PreviewTile(int position, CharSequence label, Drawable icon) {
            super(position, 0);
            this.position = position;
            this.label = label;
            this.icon = icon;
        }

        @Override
        public int getLayoutId() {
            return R.layout.home_tile_default;
        }

        @Override
        public int compareItems(BaseItem other) {
            return Integer.compare(this.position, ((PreviewTile) other).position);
        }

        @Override
        public boolean isSameContent(Object other) {
            return other instanceof PreviewTile && ((PreviewTile) other).label.toString().equals(label.toString())
                    && ((PreviewTile) other).icon == icon;
        }
    }

    /** Shows a preview tile's icon and label. */
    public static final class PreviewHolder extends BaseViewHolder {
        public final ImageView icon;
        public final TextView label;

        public PreviewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.icon_image_view);
            this.label = view.findViewById(R.id.header_text_view);
        }

        @Override
        public void bind(DiffableItem item) {
            PreviewTile tile = (PreviewTile) item;
            icon.setImageDrawable(tile.icon);
            label.setText(tile.label);
        }
    }
}
