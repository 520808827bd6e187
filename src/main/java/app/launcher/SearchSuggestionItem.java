/*
 * Search result tile for a package item with an optional caption. The constructor maps a section
 * ordinal to a string resource, combines it with a shortcut's sublabel and stores the result as
 * the label. bind shows or hides the holder's secondary text based on that label. hasSameState
 * compares the label, so a changed caption counts as a change of state.
 */
package app.launcher;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.NoWhenBranchMatchedException;
import launcher.PackageInfoBase;

public class SearchSuggestionItem extends SearchBaseItem {
   public final CharSequence label;

   public SearchSuggestionItem(Context context, PackageInfoBase item, int section) {
      // The id comes from hsiId, so an item whose key has sub id zero is rejected before any
      // caption is built.
      super(22, item, hsiId(item), null, 8);
      // section is a 1-based ordinal; the first one has no caption
      Integer resId;
      switch (section) {
         case 1:
            resId = null;
            break;
         case 2:
            resId = R.string.search_open_hotkey;
            break;
         case 3:
            resId = R.string.search_hidden;
            break;
         case 4:
            resId = R.string.search_recently_installed;
            break;
         case 5:
            resId = R.string.search_last_result;
            break;
         case 6:
            resId = R.string.search_frequently_searched;
            break;
         default:
            // Any section outside 1 to 6 throws.
            throw new NoWhenBranchMatchedException();
      }

      CharSequence text = resId != null ? context.getText(resId) : null;
      CharSequence label = null;
      // Examples: a plain item in section 3 gets the search_hidden caption. A shortcut with
      // sublabel "Work" in section 4 gets "Work" and the caption formatted through
      // concatenation_dot, sublabel first. A shortcut in section 1 gets only its sublabel, which
      // may be null.
      if (!(item instanceof ShortcutItem)) {
         label = text;
      } else {
         String sublabel = ((ShortcutItem) item).sublabel;
         if (text == null) {
            label = sublabel;
         } else if (sublabel != null && sublabel.length() != 0) {
            label = context.getString(R.string.concatenation_dot, sublabel, text);
         } else {
            label = text;
         }
      }

      this.label = label;
   }

   // Packs sub id 2 into the upper 32 bits of the item key
   private static long hsiId(PackageInfoBase item) {
      // 2 shifted left by 32 is 8589934592, which sets bit 33 when OR-ed into the packed key.
      long subId = (long) 2 << 32;
      ItemId key = item.getItemKey();
      if (key.sub == 0) {
         throw new IllegalArgumentException("invalid sub id - the generated HsiId would not be unique");
      }
      return key.pack() | subId;
   }

   @Override
   public final boolean hasSameState(LayoutItem other) {
      return super.hasSameState(other) && other instanceof SearchSuggestionItem && CoroutineUtils.areEqual(this.label, ((SearchSuggestionItem) other).label);
   }

   @Override
   public final void bind(ItemClickData holder) {
      if (!(holder instanceof SecondaryTextTile)) {
         // A holder other than SecondaryTextTile is rejected before super.bind runs.
         throw new IllegalArgumentException("Failed requirement.".toString());
      }
      super.bind(holder);
      SecondaryTextTile searchHolder = (SecondaryTextTile) holder;
      CharSequence sublabel = this.label;
      boolean hasSublabel = sublabel != null && sublabel.length() != 0;
      TextView labelView = searchHolder.secondaryText;
      // An empty label is treated like null, so the view is hidden with GONE and takes no space.
      // When it is hidden, its old text is left in place.
      labelView.setVisibility(hasSublabel ? View.VISIBLE : View.GONE);
      if (hasSublabel) {
         labelView.setText(sublabel);
      }
   }
}
