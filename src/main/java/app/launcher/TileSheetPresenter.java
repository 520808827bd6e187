/*
 * Presents launcher tiles in a sheet, themed by a night-mode context derived from the LookState's
 * darkText flag. The constructor builds that themed context, then a TileListAdapter that renders
 * with it. createViewHolder maps a layout id to one of two holder types. bindTiles fills the
 * adapter with TileListItems numbered after the adapter's startIndex. When the collection is
 * empty, it shows a single placeholder instead, whose icon and click action depend on
 * options.enabled. createIcon supplies those placeholder icons, tinted from the themed context.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;
import launcher.IconLoader;
import launcher.LookSource;
import launcher.LookState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TileSheetPresenter extends BaseTilePresenter {
    public final IconLoader tileData;
    public final SettingsHolder offset;
    public final DrawableLoader options;
    public final IconLoader2 themeAttr;
    public final ChangeListener callback;
    public final ErrorReporter errorHandler;
    public final Context context;
    public final SchedulerProvider schedulers;
    public final Context applicationContext;
    public final ContextThemeWrapper themedContext;
    public final TileListAdapter adapter;

    public TileSheetPresenter(ContextHolder2 dependencyHolder, SchedulerSet rxSchedulers, IconLoader tileAdapter, LookSource sheetDecoration, SettingsHolder settings, DrawableLoader lists, IconLoader2 theme, ChangeListener sheetFrameModel, ErrorReporter errorSnackbar, SchedulerSupplier schedulerSupplier) {
        super(ListItem.class);
        // context and applicationContext both hold dependencyHolder. createIcon loads drawables
        // through the first, and getContext returns the second.
        this.context = dependencyHolder;
        this.schedulers = rxSchedulers;
        this.tileData = tileAdapter;
        this.offset = settings;
        this.options = lists;
        this.themeAttr = theme;
        this.callback = sheetFrameModel;
        this.errorHandler = errorSnackbar;
        // sheetDecoration must really be a LookState, or construction fails with
        // ClassCastException before the adapter exists.
        LookState sheetDims = (LookState) sheetDecoration;
        this.themedContext = sheetDims.createNightModeContext(sheetDims.darkText);
        this.adapter = new TileListAdapter(themedContext, rxSchedulers, schedulerSupplier.scheduler);
        this.applicationContext = dependencyHolder;
    }

    /**
     * Loads the drawable with the plain context but resolves the tint from themedContext, so the
     * colour follows the sheet's dark or light text choice. The result is wrapped at two-thirds
     * scale.
     */
    public final ScaledIcon createIcon(int iconResId) {
        Object colorHelper = ColorResolver.INSTANCE;
        Drawable drawable = DrawableLoader.getDrawable(context, iconResId);
        int tintColor = DimenUtils.resolveColor(themedContext, R.attr.onWallpaperColor);
        DrawableTinter.tint(drawable, tintColor);
        return new ScaledIcon(drawable, 0.6666667F);
    }

    @Override
    public final BaseViewHolder createViewHolder(View view, int viewType) {
        BaseViewHolder viewHolder;
        // The view type is a layout resource id. Any id other than the two handled here throws
        // SwitchCaseException.
        switch (viewType) {
            case R.layout.dialog_sheet_tile_no_selection_indicator:
                viewHolder = new SheetTileViewHolder(this, view);
                break;
            case R.layout.dialog_tile_recycler_view_horizontal:
                viewHolder = new ListItemViewHolder(this, view);
                break;
            default:
                throw new SwitchCaseException(viewType);
        }
        return viewHolder;
    }

    public final void bindTiles(ActionHandler actionHandler, Collection collection, ItemClickListener itemClickListener) {
        BaseListAdapter adapter1 = this.adapter;
        // Positions continue after the adapter's leading entries: with startIndex 2 and three
        // tiles, the items get positions 2, 3 and 4, and an empty-list placeholder gets position
        // 2.
        int elementOffset = adapter1.items.startIndex;
        if (!collection.isEmpty()) {
            Iterator iter = collection.iterator();
            // Pre-sizes the list from the collection size, using 10 when no size is available.
            Collection dest = new ArrayList(CollectionUtils.sizeOrDefault(collection, 10));
            int index = 0;

            while (iter.hasNext()) {
                Object item = iter.next();
                // index wrapped past Integer.MAX_VALUE
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }

                // Every element must be a Tile; anything else stops binding with
                // ClassCastException.
                Tile tile = (Tile) item;
                TileListItem listItem = new TileListItem(tile, index + elementOffset, itemClickListener, themeAttr, callback);
                dest.add(listItem);
                index++;
            }

            List newItems = (List) dest;
            // Replaces the adapter's items with the whole freshly built list rather than
            // appending.
            adapter1.items.setItems(newItems);
        } else {
            PlaceholderItem listItem2;
            // When options.enabled is set, the placeholder shows the block icon and gets a null
            // listener. Otherwise it shows the pen icon with a TileSheetAction (code 3) around
            // actionHandler.
            if (options.enabled) {
                ScaledIcon icon = createIcon(R.drawable.ic_block_white_24dp);
                listItem2 = new PlaceholderItem(elementOffset, icon, null);
            } else {
                ScaledIcon icon = createIcon(R.drawable.ic_pen_tool);
                TileSheetAction listener = new TileSheetAction(this, 3, actionHandler);
                listItem2 = new PlaceholderItem(elementOffset, icon, listener);
            }

            adapter1.items.showPlaceholder(listItem2);
        }
    }

    @Override
    public final Context getContext() {
        return applicationContext;
    }

    /** The scope the tile list's scroll hint (ListItemViewHolder's ScrollHintController) runs in. */
    public final CoroutineScopeHolder settings = new CoroutineScopeHolder();

    /** The error handler that reports a failed request with the sheet's dialogs (ErrorReportingTask): the registry's. */
    public final ErrorHandler errorReporter = (ErrorHandler) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ErrorHandler.class), null);
}
