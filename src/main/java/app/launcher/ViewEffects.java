package app.launcher;

import android.view.View;

/**
 * Small view animations of the first-start intro (LottieSequenceAnimator): animateIn shows a view by fading it in
 * while it slides up into place.
 */
public final class ViewEffects {
    private ViewEffects() {
    }

    public static void animateIn(View view) {
        view.setAlpha(0.0f);
        view.setTranslationY(view.getResources().getDisplayMetrics().density * 16.0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1.0f).translationY(0.0f)
                .setInterpolator(FadeInterpolators.fadeIn)
                .setDuration(400L);
    }
}
