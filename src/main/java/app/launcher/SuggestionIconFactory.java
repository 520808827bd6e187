package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

/**
 * The icon of a Sesame "suggestion" shortcut (ShortcutItem.createIcon): the suggestion drawable the
 * favorites suggestion rows use too.
 */
public final class SuggestionIconFactory {
    private SuggestionIconFactory() {
    }

    public static Drawable createSuggestionIcon(Context context) {
        return DrawableLoader.getDrawable(context, R.drawable.ic_suggestion);
    }
}
