/*
 * Holds one tile's display data for a diffing list. The first constructor takes a ready icon,
 * title and tag, and the second loads the icon from tileType and fills id, title and subtitle.
 * isSameItem and compareTo use the id alone, while isSameContent also compares type, title,
 * subtitle and the mutable checked flag, so toggling checked shows up as a content change of the
 * same item. Icon and tag take part in neither check.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

public final class TileItem implements DiffableItem {
   /**
    * Neither constructor sets this field, so it starts false; it is the only field that can change
    * after construction.
    */
   public boolean checked;
   public final long id;
   public final Drawable icon;
   public final int tileType;
   public final CharSequence subtitle;
   public final CharSequence tag;
   public final CharSequence title;

   public TileItem(Drawable icon, CharSequence title, String tag) {
      this.icon = icon;
      this.title = title;
      this.tag = tag;
      // A tile built from a ready icon has no id, type or subtitle.
      this.id = 0L;
      this.tileType = 0;
      this.subtitle = null;
   }

    public TileItem(long id, Context context, int tileType, CharSequence title, CharSequence subtitle) {
        this.id = id;
        this.tileType = tileType;
        this.title = title;
        this.subtitle = subtitle;
        this.tag = null;

        Object defaultColor = ColorResolver.defaultColor;
        // The icon is picked from tileType through DrawableLoader rather than passed in.
        Drawable icon = DrawableLoader.getDrawable(context, tileType);
        this.icon = icon;
    }

    @Override
    public final boolean isSameItem(Object obj) {
        // Casts without a type check, so comparing with anything other than a TileItem throws
        // ClassCastException; the other two comparisons cast the same way.
        TileItem tileItem = (TileItem) obj;
        // Identity rests on id alone, and content changes are judged in isSameContent.
        if (this.id != tileItem.id) {
            return false;
        }
        return true;
    }

    @Override
    public final int compareTo(Object obj) {
        TileItem tileItem = (TileItem) obj;
        // Ids are compared as longs, so the sign is right for any pair of ids.
        return Long.compare(this.id, tileItem.id);
    }

    @Override
    public final boolean isSameContent(Object obj) {
        TileItem tileItem = (TileItem) obj;

        // The same reference always counts as the same content; otherwise all five fields must
        // match. Example: two tiles with id 5, type 2 and equal text but checked true and false
        // are the same item, yet their content differs.
        return !(this != tileItem &&
                (this.id != tileItem.id
                        || this.tileType != tileItem.tileType
                        || !StringUtils.areEqual(this.title, tileItem.title)
                        || !StringUtils.areEqual(this.subtitle, tileItem.subtitle)
                        || this.checked != tileItem.checked)
        );
    }

    public final int getLayoutId() {
        // Every tile reports the same hourly weather tile layout, whatever its tileType.
        return R.layout.weather_tile_hourly;
    }
}
