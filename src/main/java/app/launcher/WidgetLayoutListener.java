/*
 * Contract for receiving one child view's layout bounds and flags, with an output array.
 */
package app.launcher;

import android.view.View;

public interface WidgetLayoutListener extends BaseLayoutListener {
   void onLayoutChild(View child, int left, int top, int right, int bottom, int flags, int[] output);
}
