/*
 * Builds a list item for the large bullet-point purchase layout, resolving its title and subtitle
 * once in the constructor. A bit mask chooses between resource ids and literal text. isSameItem
 * matches items by title alone, and getLayoutId always returns that one layout.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

public final class BulletPointTile extends BaseItem {
   public final int layoutResId;
   public final CharSequence title;
   public final CharSequence subtitle;
   public final Drawable icon;

   /**
    * Two items match only when the other is also a BulletPointTile and CoroutineUtils.areEqual
    * holds for both titles. Subtitle and icon play no part in the match.
    */
   @Override
   public final boolean isSameItem(Object other) {
      BaseItem item = (BaseItem)other;
      boolean same;
      if(item instanceof BulletPointTile) {
         CharSequence otherTitle = ((BulletPointTile)item).title;
         CharSequence ownTitle = this.title;
         same = CoroutineUtils.areEqual(otherTitle, ownTitle);
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int getLayoutId() {
      return this.layoutResId;
   }

   public BulletPointTile(Context context, int id, Drawable icon, int titleRes, int subtitleRes, SpannableStringBuilder subtitleText, int flags) {
      super(id, 3);
      CharSequence title;
      // Bit 32 decides whether any title is loaded. When bit 16 is also set, getText receives 0
      // instead of titleRes.
      if((flags & 32) != 0) {
         int res;
         if((flags & 16) != 0) {
            res = 0;
         } else {
            res = titleRes;
         }

         title = context.getText(res);
      } else {
         title = null;
      }

      // Bit 64 clears the subtitle resource id, so combined with bit 128 it yields a null
      // subtitle.
      if((flags & 64) != 0) {
         subtitleRes = 0;
      }

      CharSequence subtitle;
      // Bit 128 selects the resource path; without it the given SpannableStringBuilder is used as
      // it is. Example: flags 128 with subtitleRes 0 gives a null subtitle.
      if((flags & 128) != 0) {
         if(subtitleRes != 0) {
            subtitle = context.getText(subtitleRes);
         } else {
            subtitle = null;
         }
      } else {
         subtitle = subtitleText;
      }

      this.icon = icon;
      this.title = title;
      this.subtitle = subtitle;
      this.layoutResId = R.layout.purchase_tile_large_bullet_point;
   }
}
