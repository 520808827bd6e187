/*
 * Drives the clear-text icon at the end of a text field, showing it only while the field has text
 * and either the field or the icon holds focus. setUp must build the animators before
 * animateIconVisibility runs, since that method uses animatorSet and fadeOutAnimator directly.
 * Showing plays a scale from 0.8 to 1 together with a fade-in. Hiding cancels that set and plays a
 * fade-out from 1 to 0. Text changes are rechecked through a runnable posted to the field, and
 * visibility stays false until setEditText supplies one.
 */
package app.launcher;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import dralalio.launcher.R;

/** The clear text end icon concrete implementation. */
public final class ClearTextEndIconDelegate extends EndIconBehavior {

  public final int shortDuration;
  public final int mediumDuration;
  public final TimeInterpolator linearInterpolator;
  public final TimeInterpolator emphasizedInterpolator;

  /**
   * Both animators are null until setUp assigns them.
   */
  public AnimatorSet animatorSet;
  public ValueAnimator fadeOutAnimator;
  public EditText editText;

  public final IndexedClickListener clickListener =
          new IndexedClickListener(10, this);
  public final IndexedFocusListener focusChangeListener =
          new IndexedFocusListener(2, this);

  public ClearTextEndIconDelegate(EndIconHost endIconContainer) {
    super(endIconContainer);
    shortDuration =
        ContinuationUtils.resolveThemeDuration(
            endIconContainer.getContext(), R.attr.motionDurationShort3, 100);
    // Reads the same theme attribute as shortDuration; only the fallback passed differs, 150
    // instead of 100.
    mediumDuration =
        ContinuationUtils.resolveThemeDuration(
            endIconContainer.getContext(), R.attr.motionDurationShort3, 150);
    linearInterpolator =
        ContinuationUtils.resolveThemeInterpolator(
            endIconContainer.getContext(),
            R.attr.motionEasingLinearInterpolator,
            AnimationConstants.linearInterpolator);
    emphasizedInterpolator =
        ContinuationUtils.resolveThemeInterpolator(
            endIconContainer.getContext(),
            R.attr.motionEasingEmphasizedInterpolator,
            AnimationConstants.backgroundState);
  }

  @Override
  public final void onInputChanged() {
    if (editText != null) {
      editText.post(
              new PostLayoutRunnable(23, this));
    }
  }

  @Override
  public final void setEndIconChecked(boolean icon) {
    // Acts only when the layout has suffix text, animating straight to the requested state.
    if (endLayout.suffixText == null) {
      return;
    }
    animateIconVisibility(icon);
  }

  @Override
  public final void onHostDetached() {
    // The guard is the reverse of setEndIconChecked: it acts only without suffix text, and then
    // recomputes visibility from text and focus.
    if (endLayout.suffixText != null) {
      return;
    }
    animateIconVisibility(shouldShowEndIcon());
  }

  @Override
  public final void setEditText(EditText input) {
    this.editText = input;
    // Sets the starting visibility at once, without animating.
    inputLayout.setEndIconVisible(shouldShowEndIcon());
  }

  @Override
  public final void setUp() {
    ValueAnimator iconScaleAnimator = ValueAnimator.ofFloat(0.8f, 1);
    iconScaleAnimator.setInterpolator(emphasizedInterpolator);
    iconScaleAnimator.setDuration(mediumDuration);
    iconScaleAnimator.addUpdateListener(
            new IndexedUpdateListener(this, 0));

    ValueAnimator iconFadeInAnimator = ValueAnimator.ofFloat(0, 1);
    iconFadeInAnimator.setInterpolator(linearInterpolator);
    iconFadeInAnimator.setDuration(shortDuration);
    iconFadeInAnimator.addUpdateListener(
            new IndexedUpdateListener(this, 1));

    // Scale and fade-in run as one set, so the icon grows and appears together and one cancel
    // stops both.
    animatorSet = new AnimatorSet();
    animatorSet.playTogether(iconScaleAnimator, iconFadeInAnimator);
    animatorSet.addListener(
        new IndexedAnimatorListener(this, 0));

    ValueAnimator iconFadeOutAnimator = ValueAnimator.ofFloat(1, 0);
    iconFadeOutAnimator.setInterpolator(linearInterpolator);
    iconFadeOutAnimator.setDuration(shortDuration);
    iconFadeOutAnimator.addUpdateListener(
            new IndexedUpdateListener(this, 1));

    // Kept in a field so animateIconVisibility can cancel it when a show request arrives.
    fadeOutAnimator = iconFadeOutAnimator;
    fadeOutAnimator.addListener(
        new IndexedAnimatorListener(this, 1));
  }

  @Override
  public final int getIconType() {
    return R.drawable.mtrl_ic_cancel;
  }

  @Override
  public final int getIconMode() {
    // Returns the string resource used as the icon's content description.
    return R.string.clear_text_end_icon_content_description;
  }

  @Override
  public final View.OnClickListener getIconClickListener() {
    return clickListener;
  }

  @Override
  public final View.OnFocusChangeListener getFocusListener() {
    // Both focus getters hand out the same listener instance, so either path handles focus alike.
    return focusChangeListener;
  }

  @Override
  public final View.OnFocusChangeListener getFocusChangeListener() {
    return focusChangeListener;
  }

  public final void animateIconVisibility(boolean shouldBeVisible) {
    // True when the icon already matches the request. For example, a show request while the icon
    // is visible starts the set and ends it at once, snapping scale and alpha to 1 with no visible
    // motion.
    boolean wasVisible = endLayout.isEndIconVisible() == shouldBeVisible;
    // A show request while the show set is still running does nothing, letting it finish.
    if (shouldBeVisible && !animatorSet.isRunning()) {
      fadeOutAnimator.cancel();
      animatorSet.start();
      if (wasVisible) {
        animatorSet.end();
      }
    } else if (!shouldBeVisible) {
      animatorSet.cancel();
      fadeOutAnimator.start();
      if (wasVisible) {
        fadeOutAnimator.end();
      }
    }
  }

  public final boolean shouldShowEndIcon() {
    // Show the clear text button when text is not empty, and host layout contains focus or
    // icon view contains focus.
    return editText != null
        && (editText.hasFocus() || endIconView.hasFocus())
        && editText.getText().length() > 0;
  }
}
