/*
 * Holds a view, its long-click listener, and the platform long-press timeout, along with the state
 * of a check posted on the view. cancelPending clears the triggered flag and removes any posted
 * check.
 */
package app.launcher;

import android.view.View;
import android.view.ViewConfiguration;

public final class LongPressHelper {
   public final View view;
   public final View.OnLongClickListener listener;
   public LongPressRunnable pendingCheck;
   public final int timeout;
   public boolean isTriggered;

   public LongPressHelper(View view, View.OnLongClickListener listener) {
      this.view = view;
      this.listener = listener;
      this.timeout = ViewConfiguration.getLongPressTimeout();
   }

   public final void cancelPending() {
      this.isTriggered = false;
      // Copied to a local so the null test and the removal act on the same runnable.
      LongPressRunnable pending = this.pendingCheck;
      if (pending != null) {
         this.view.removeCallbacks(pending);
         this.pendingCheck = null;
      }
   }
}
