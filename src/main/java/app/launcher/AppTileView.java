/*
 * Builds a launcher tile that lists its item's widget entries in a recycler view through a
 * DialogSheetAdapter. The constructor hides the small image view and wires the adapter. When at
 * least one entry is a PlaceholderEntry whose placeholder flag is false, it marks the tile as
 * loading, sets the adapter's selection mode to 1 and launches LoadWidgetsBlock in the tile's
 * scope. onResume later sets the mode to 3, and the tile never allows swiping.
 */
package app.launcher;

import android.widget.ImageView;

import dralalio.launcher.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class AppTileView extends BaseTileView {
    public static final TileCompanion Companion = new TileCompanion();
    public final AppTileItem item;
    public final ValueProvider iconLoader = new LazyProvider(new SwitchingProducer(this, 1));
    public final DialogSheetAdapter adapter;
    public boolean isRefreshing;

    public AppTileView(WidgetHost widgetHost, CoroutineContextHolder coroutineContextHolder, TileSpec tileSpec, AppTileItem appTileItem) {
        super(widgetHost, coroutineContextHolder, tileSpec.spanX, appTileItem.label, appTileItem.key);
        this.item = appTileItem;
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.small_image_view);
        List<WidgetEntry> list = appTileItem.widgets;
        ScopeHandle scope = this.scope;
        ProBadgeTracker proBadgeTracker = tileSpec.badgeTracker;
        DialogStateContinuation dialogStateContinuation = new DialogStateContinuation(this, 3, coroutineContextHolder);
        SwitchingProducer switchingProducer = new SwitchingProducer(this, 0);
        this.adapter = new DialogSheetAdapter(this, proBadgeTracker, list, switchingProducer, dialogStateContinuation, scope);
        // 8 is View.GONE, so the small image takes no space in the layout.
        imageView.setVisibility(8);
        this.recyclerView.setAdapter(getAdapter());
        Iterable iterable = appTileItem.widgets;
        boolean z = false;
        // Non-collection iterables are always scanned, while an empty collection skips the scan.
        // Example: entries [placeholder=true, placeholder=false] set the flag at the second entry
        // and stop there.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if ((next instanceof PlaceholderEntry) && !((PlaceholderEntry) next).placeholder) {
                        z = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (z) {
            this.loading = true;
            getAdapter().setSelectionMode(1);
            CoroutineUtils.launch(scope, null, new LoadWidgetsBlock(this, null), 3);
        }
    }

    public DialogSheetAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public final boolean canSwipe() {
        this.item.getClass();
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        getAdapter().setSelectionMode(3);
    }
}
