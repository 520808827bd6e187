/*
 * Moves a view by relative offsets so its top ends up targetTop below initialTop and its left
 * returns to initialLeft.
 */
package app.launcher;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {
   public final View view;
   public int initialTop;
   public int initialLeft;
   public int targetTop;

   public ViewOffsetHelper(View view) {
      this.view = view;
   }

   public final void applyOffsets() {
      // Example: initialTop 100, current top 130 and targetTop 20 give an offset of 20 − 30 = −10,
      // leaving the top at 120.
      ViewCompat.offsetTopAndBottom(this.view, this.targetTop - (this.view.getTop() - this.initialTop));
      ViewCompat.offsetLeftAndRight(this.view, 0 - (this.view.getLeft() - this.initialLeft));
   }
}
