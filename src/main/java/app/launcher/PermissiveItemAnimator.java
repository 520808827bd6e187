package app.launcher;

import android.content.Context;

public final class PermissiveItemAnimator extends BaseItemAnimator {
   public PermissiveItemAnimator(Context context) {
      super(context);
   }

   /**
    * Every holder is reported reusable.
    */
   @Override
   public final boolean canReuseViewHolder(androidx.recyclerview.widget.FODiRBvdVx2qqJ holder) {
      return true;
   }
}
