package app.launcher;

import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Styles a section header tile when headers show a divider (FeatureFlags.showHeaderDivider): a divider line above the
 * header.
 */
public final class HeaderStyler {
    private HeaderStyler() {
    }

    public static void applyHeaderStyle(View view) {
        view.setBackground(ContextCompat.getDrawable(view.getContext(), android.R.drawable.divider_horizontal_bright));
    }
}
