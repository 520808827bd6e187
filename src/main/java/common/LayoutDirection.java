package common;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/** The default locale's layout direction (ScrollbarView reads `rtl` to know which side the scrollbar is on). */
public final class LayoutDirection {
    public static final boolean rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

    private LayoutDirection() {
    }
}
