package app.launcher;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/** The calendar list items' helpers (DailyForecastItem): their order and their colour dots' tint. */
public final class ItemUtils {
    private ItemUtils() {
    }

    /** By category, then by priority within a category. */
    public static int compare(ComparableItem a, ComparableItem b) {
        int byCategory = Integer.compare(a.getSortCategory(), b.getSortCategory());
        return byCategory != 0 ? byCategory : Integer.compare(a.getSortPriority(), b.getSortPriority());
    }

    public static void applyTint(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }
}
