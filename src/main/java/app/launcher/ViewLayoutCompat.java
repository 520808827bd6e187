package app.launcher;

import android.view.View;

public class ViewLayoutCompat extends ViewLayoutBase {

    // Cleared once the hidden setLeftTopRightBottom API turns out to be missing.
    public static boolean useNativeLayout = true;

    /**
     * Positions the view through the hidden API while it is available; once it is found missing,
     * later calls do nothing.
     */
    @Override
    public void layoutView(View view, int left, int top, int right, int bottom) {
        if (useNativeLayout) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                useNativeLayout = false;
            }
        }
    }
}
