/*
 * A RecyclerView item animator with the default animations, except that an updated view holder is
 * always reused for change animations.
 */
package app.launcher;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public final class PermissiveItemAnimator extends DefaultItemAnimator {
   public PermissiveItemAnimator(Context context) {
      super();
   }

   @Override
   public final boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder holder) {
      return true;
   }
}
