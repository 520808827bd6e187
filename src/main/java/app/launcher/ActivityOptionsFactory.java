package app.launcher;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Launch options for an activity opened from a view: the activity opens with a clip reveal from
 * the view's bounds. Without a view there are no options (the system's default animation).
 * Other files' spellings of this (createOptions, buildOptions) are makeOptions.
 */
public final class ActivityOptionsFactory {
    private ActivityOptionsFactory() {
    }

    public static Bundle makeOptions(Context context, View view) {
        if (view == null) {
            return null;
        }
        return ActivityOptions.makeClipRevealAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
    }

    /**
     * The launch options of a view once it is laid out (LayoutChangeListener kind 3 calls it after the first layout,
     * when the view's size, which the clip reveal starts from, is known).
     */
    public static Bundle applyTo(View view) {
        return makeOptions(view.getContext(), view);
    }
}
