package app.launcher;

import android.graphics.drawable.Drawable;

public final class TileItem {
   public final Drawable icon;
   public final CharSequence tag;
   public final CharSequence title;

   /**
    * tag arrives as a String but is stored as a CharSequence.
    */
   public TileItem(Drawable icon, CharSequence title, String tag) {
      this.icon = icon;
      this.title = title;
      this.tag = tag;
   }
}
