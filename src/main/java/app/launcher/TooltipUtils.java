/*
 * Sets a view's tooltip text, a call that needs API level 26.
 */
package app.launcher;

import android.view.View;

public abstract class TooltipUtils {
    public static void setTooltip(View view, CharSequence charSequence) {
        view.setTooltipText(charSequence);
    }
}
