/*
 * Writes each animation frame's Integer value into a BackgroundTintView's color and invalidates
 * the view so it redraws; the mode chosen at construction decides whether the value replaces the
 * RGB or the alpha.
 */
package app.launcher;

import android.animation.ValueAnimator;

import androidx.core.graphics.ColorUtils;

import dralalio.launcher.theming.BackgroundTintView;

/* Animator listener for a BackgroundTintView: mode 0 animates the color keeping its alpha, other modes animate the alpha */
public final class TintAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

	public final int mode;
	public final BackgroundTintView view;

	public TintAnimatorListener(BackgroundTintView view, int mode) {
		super();
		this.mode = mode;
		this.view = view;
	}


	@Override
	public void onAnimationUpdate(ValueAnimator it) {
		switch (mode) {
			default: {
				BackgroundTintViewCompanion tintView = BackgroundTintView.Companion;

				int alpha = (Integer) it.getAnimatedValue();
				view.color = ColorUtils.setAlphaComponent(view.color, alpha);
				view.invalidate();
			} break;
			case 0: {
				BackgroundTintViewCompanion tintView = BackgroundTintView.Companion;

				int color = (Integer) it.getAnimatedValue();
				// Alpha comes from the current color: a current 0x80FF0000 with an animated
				// 0x0000FF gives 0x800000FF.
				view.color = ColorUtils.setAlphaComponent(color, view.color >> 24 & 0xff);
				view.invalidate();

			} break;
		}
	}
}
