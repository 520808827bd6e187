package app.launcher;

import android.view.View;

/**
 * Carries the spinner's text direction and alignment over to its dropdown list, as the spinner's
 * popup shows it (show(textDirection, textAlignment)).
 */
public final class ListPopupUtils {
    private ListPopupUtils() {
    }

    public static void setHorizontalOffset(View list, int textDirection) {
        list.setTextDirection(textDirection);
    }

    public static void setVerticalOffset(View list, int textAlignment) {
        list.setTextAlignment(textAlignment);
    }
}
