package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows a view kept invisible until its reveal animation starts. kind is the caller's tag.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final View view;

    public RevealAnimatorListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }
}
