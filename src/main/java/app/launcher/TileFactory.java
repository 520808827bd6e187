/*
 * Maps a RecyclerView view-type number to a new tile view holder for the given host. Most cases
 * inflate a layout into the parent and hand it to a holder class along with flags or counts; the
 * other cases let the holder build its own view from the parent. Several layouts are reused with
 * different arguments. Numbers with no case, namely 7, 12, 17 and 24, throw SwitchCaseException.
 */
package app.launcher;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

public final class TileFactory {

    /**
     * Only the clock holder (2) and the first widget holder (18) receive callbacks; case 20 passes
     * null in their place.
     */
    public static ItemClickData createTile(TileHost host, RecyclerView parent, int viewType, ItemFactory callbacks) {
        switch (viewType) {
            case 0:
                // Cases 0, 19 and 28 differ only in layout. Cases 15 and 34 clear the second flag.
                // Cases 9 and 36 pass an int (3 or 4) where the first boolean would go, which
                // selects a different constructor overload.
                return new IconHeaderViewHolder(host, ViewUtils.inflate(parent, R.layout.home_tile_default), true, true);
            case 1:
                return new ItemClickData(host, ViewUtils.inflate(parent, R.layout.home_tile_padding), false);
            case 2:
                return new ClockViewHolder(host, parent, callbacks);
            case 3:
                return new SpacerTile(host, parent);
            case 4:
                // Cases 4 and 29 give TextViewHolder the home or popup preview layout, with
                // opposite first and last flags, counts of 2 or 3, and a final number of 16 or 48.
                return new TextViewHolder(host, ViewUtils.inflate(parent, R.layout.home_tile_notification_preview), false, 2, true, 16);
            case 5:
                return new TextTile(host, parent, false);
            case 6:
                return new NowPlayingViewHolder(host, parent);
            case 8:
                View view = ViewUtils.inflate(parent, R.layout.home_tile_section_header);
                // The style is applied only when the flag is on; the holder built afterwards is
                // the same either way.
                if (FeatureFlags.showHeaderDivider) {
                    HeaderStyler.applyHeaderStyle(view);
                }
                return new HeaderViewHolder(host, view, false);
            case 9:
                return new IconHeaderViewHolder(host, ViewUtils.inflate(parent, R.layout.popup_tile_default), 3, true);
            case 10:
                return new ListTile(host, parent, false);
            case 11:
                // Cases 10 and 11 differ only in the ListTile flag; cases 5 and 32 do the same for
                // TextTile.
                return new ListTile(host, parent, true);
            case 13:
                // Cases 13, 14, 30 and 31 all build HeaderViewHolder with the flag set and differ
                // only in layout; cases 8 and 33 leave the flag unset.
                return new HeaderViewHolder(host, ViewUtils.inflate(parent, R.layout.popup_tile_empty_state), true);
            case 14:
                return new HeaderViewHolder(host, ViewUtils.inflate(parent, R.layout.home_tile_text_only), true);
            case 15:
                return new IconHeaderViewHolder(host, ViewUtils.inflate(parent, R.layout.home_tile_custom_icon), true, false);
            case 16:
                return new WidgetPreviewTile(host, ViewUtils.inflate(parent, R.layout.home_tile_widget_preview));
            case 18:
                return new WidgetStackViewHolder(host, ViewUtils.inflate(parent, R.layout.home_tile_widget), callbacks, false);
            case 19:
                return new IconHeaderViewHolder(host, ViewUtils.inflate(parent, R.layout.popup_tile_default), true, true);
            case 20:
                // Same widget layout as case 18, but without callbacks and with the last flag set.
                return new WidgetStackViewHolder(host, ViewUtils.inflate(parent, R.layout.home_tile_widget), null, true);
            case 21:
                // Cases 21, 22 and 39 reuse one layout, varying the count (2 or 4) and the flag.
                return new SecondaryTextTile(host, ViewUtils.inflate(parent, R.layout.home_tile_secondary_text), 2, true);
            case 22:
                return new SecondaryTextTile(host, ViewUtils.inflate(parent, R.layout.home_tile_secondary_text), 4, true);
            case 23:
                return new ItemClickData(host, ViewUtils.inflate(parent, R.layout.popup_tile_widget_placeholder), true);
            case 25:
                return new EmptyTile(host, parent);
            case 26:
                Context context = parent.getContext();
                Object shared = ResourceLookup.shared;
                // The delete icon is resolved from the parent's context before the holder is
                // built, so the holder receives a ready drawable.
                return new WidgetButtonHolder(host, parent, DrawableLoader.getDrawable(context, R.drawable.ic_delete_24dp));
            case 27:
                // Cases 27 and 38 both build HeadlineTile, with different layouts, an opposite
                // flag, and a count of 8 or 4.
                return new HeadlineTile(host, ViewUtils.inflate(parent, R.layout.home_tile_headline), false, 8);
            case 28:
                return new IconHeaderViewHolder(host, ViewUtils.inflate(parent, R.layout.home_tile_indented), true, true);
            case 29:
                return new TextViewHolder(host, ViewUtils.inflate(parent, R.layout.popup_tile_notification_preview), true, 3, false, 48);
            case 30:
                return new HeaderViewHolder(host, ViewUtils.inflate(parent, R.layout.dialog_sheet_button_positive), true);
            case 31:
                return new HeaderViewHolder(host, ViewUtils.inflate(parent, R.layout.dialog_sheet_button_negative), true);
            case 32:
                return new TextTile(host, parent, true);
            case 33:
                return new HeaderViewHolder(host, ViewUtils.inflate(parent, R.layout.dialog_sheet_header), false);
            case 34:
                return new IconHeaderViewHolder(host, ViewUtils.inflate(parent, R.layout.calendar_tile_button), true, false);
            case 35:
                return new LottieLoadingHolder(host, ViewUtils.inflate(parent, R.layout.home_tile_loading));
            case 36:
                return new IconHeaderViewHolder(host, ViewUtils.inflate(parent, R.layout.home_tile_default), 4, true);
            case 37:
                return new UsageTile(host, parent);
            case 38:
                return new HeadlineTile(host, ViewUtils.inflate(parent, R.layout.home_tile_new_year_total_usage), true, 4);
            case 39:
                return new SecondaryTextTile(host, ViewUtils.inflate(parent, R.layout.home_tile_secondary_text), 2, false);
            case 40:
                View view2 = ViewUtils.inflate(parent, R.layout.home_tile_default);
                ((TextView) view2.findViewById(R.id.header_text_view)).setMaxLines(2);
                return new IconHeaderViewHolder(host, view2, 4, true);
            case 41:
                View view3 = ViewUtils.inflate(parent, R.layout.home_tile_secondary_text);
                ((TextView) view3.findViewById(R.id.header_text_view)).setMaxLines(2);
                return new SecondaryTextTile(host, view3, 4, true);
            default:
                // Unmapped numbers throw here instead of returning null, so callers must pass only
                // the listed types.
                throw new SwitchCaseException(viewType);
        }
    }
}
