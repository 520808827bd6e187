/*
 * Static pass-throughs that set whether a PopupWindow is clipped to the screen and which bounds
 * its transitions start from.
 */
package app.launcher;

import android.graphics.Rect;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {
    public static void setClippedToScreen(PopupWindow popupWindow, boolean isClipped) {
        popupWindow.setIsClippedToScreen(isClipped);
    }

    public static void setEpicenterBounds(PopupWindow popupWindow, Rect bounds) {
        popupWindow.setEpicenterBounds(bounds);
    }
}
