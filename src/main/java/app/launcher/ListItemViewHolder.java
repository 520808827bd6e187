/*
 * View holder that serves two layouts, chosen by the constructor. viewType 0 is a calendar event
 * row with date, time-until and description texts plus an icon. viewType 1 is a horizontal tile
 * strip inside a RubberBandLayout with a scroll hint. The four view fields are typed as plain View
 * so that both layouts can share them, and bind casts them back according to viewType.
 */
package app.launcher;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.ui.RubberBandLayout;

public final class ListItemViewHolder extends BaseViewHolder {
    public final ImageView iconView;
    public final View primaryView;
    public final View secondaryView;
    public final View tertiaryView;
    /**
     * 0 from the calendar constructor and 1 from the tile-sheet constructor; bind switches on it
     * before casting the shared view fields.
     */
    public final int viewType;

    public ListItemViewHolder(CalendarAdapter u, View view) {
        super(view);
        this.viewType = 0;
        this.primaryView = (TextView) view.findViewById(R.id.date_text_view);
        this.secondaryView = (TextView) view.findViewById(R.id.time_until_text_view);
        this.tertiaryView = (TextView) view.findViewById(R.id.description_text_view);
        this.iconView = (ImageView) view.findViewById(R.id.icon_image_view);
        // The click handler is registered on this holder's item view through the adapter, and the
        // same adapter is passed into the lambda.
        u.setOnItemClick(this, view, new OnboardingViewLambda(2, u));
    }

    public ListItemViewHolder(TileSheetPresenter presenter, View view) {
        super(view);
        this.viewType = 1;
        this.primaryView = (RubberBandLayout) view.findViewById(R.id.rubber_band_layout);
        // The recycler is looked up inside the rubber-band layout, and the hint icon inside the
        // scroll hint, so both must be nested in those views.
        this.secondaryView = (RecyclerView) this.primaryView.findViewById(R.id.recycler_view);
        this.tertiaryView = view.findViewById(R.id.scroll_hint);
        this.iconView = (AppCompatImageView) this.tertiaryView.findViewById(R.id.scroll_hint_icon);
        ContextThemeWrapper themedContext = presenter.themedContext;
        Object obj = ColorResolver.DEFAULT;
        this.primaryView.setBackground(DrawableLoader.load(themedContext, R.drawable.box_rounded_primary_gradient));
        ContextThemeWrapper themedContext2 = presenter.themedContext;
        this.tertiaryView.setBackground(DrawableLoader.load(themedContext2,
                R.drawable.box_scroll_hint_recycler_view_horizontal_primary));
        // The hint icon is tinted with the theme's onWallpaperColor attribute, resolved from the
        // presenter's themed context.
        this.iconView.setImageTintList(ColorStateList.valueOf(ColorStates.getColor(themedContext2,
                R.attr.onWallpaperColor)));
        TileListAdapter adapter = presenter.adapter;
        CoroutineScopeHolder settings = presenter.settings;
        // The new ScrollHintController gets the recycler, adapter, settings, layout and hint, but
        // this holder keeps no reference to it.
        new ScrollHintController((RecyclerView) this.secondaryView, adapter, settings,
                (RubberBandLayout) this.primaryView, this.tertiaryView);
    }

    @Override
    public final void bind(DiffableItem diffableItem) {
        switch (this.viewType) {
            case 0:
                CalendarEventItem eventItem = (CalendarEventItem) diffableItem;
                ((TextView) this.primaryView).setText(eventItem.title);
                ((TextView) this.secondaryView).setText(eventItem.subtitle);
                TextView textView = (TextView) this.tertiaryView;
                // i starts at 1 and drops to 0 below when the event has no icon; it then decides
                // the icon's visibility.
                int i = 1;
                boolean z = true;
                StringBuilder sb = eventItem.description;
                // z stays true for a null or empty description, so z2 is true only when there is
                // text to show.
                if (sb != null && sb.length() != 0) {
                    z = false;
                }
                boolean z2 = !z;
                // 0 and 8 are View.VISIBLE and View.GONE, so a blank description takes no space
                // instead of leaving a gap.
                textView.setVisibility(z2 ? 0 : 8);
                if (z2) {
                    // Text is set only when the view is shown, so a hidden view keeps whatever
                    // text an earlier binding left in it.
                    textView.setText(sb);
                }
                Drawable drawable = eventItem.icon;
                if (drawable == null) {
                    i = 0;
                }
                ImageView imageView = this.iconView;
                imageView.setVisibility(i != 0 ? 0 : 8);
                // This is set even when the drawable is null, which clears an icon left over from
                // a recycled binding.
                imageView.setImageDrawable(drawable);
                break;
            default:
                // Header items get no binding; the cast only checks the item's type, and nothing
                // is updated.
                HeaderItem headerItem = (HeaderItem) diffableItem;
                break;
        }
    }
}
