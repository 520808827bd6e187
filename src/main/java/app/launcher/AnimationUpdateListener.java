package app.launcher;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final Object source;

    // Kind 0 redraws the host view's parent; any other kind animates a gradient radius.
    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.kind) {
            case 2:
                countUp(animator);
                return;
            case 0:
                ((View) ((AdapterOwner) ((AdapterHolder) this.target).adapter).hostView.getParent()).invalidate();
                return;
            default:
                ((GradientDrawable) this.target).setGradientRadius((Float) ((ValueAnimator) this.source).getAnimatedValue());
                return;
        }
    }

    public AnimationUpdateListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.source = obj2;
    }

    /** Kind 2 (UsageCounterLambda's counter): the last fraction shown, the minutes shown, the usage counted up to. */
    public kotlin.jvm.internal.Ref.FloatRef shownFraction;
    public MutableInt shownMinutes;
    public long usageTime;

    public AnimationUpdateListener(android.widget.TextView counter, kotlin.jvm.internal.Ref.FloatRef shownFraction, AppComponent owner,
                                   MutableInt shownMinutes, long usageTime) {
        this(counter, 2, owner);
        this.shownFraction = shownFraction;
        this.shownMinutes = shownMinutes;
        this.usageTime = usageTime;
    }

    /** The counter shows the animated fraction of the usage (daily hours and minutes); it is set again only when the minutes change. */
    private void countUp(ValueAnimator animator) {
        float fraction = (Float) animator.getAnimatedValue();
        this.shownFraction.element = fraction;
        long minutes = (long) (fraction * (this.usageTime / 60000L));
        android.widget.TextView counter = (android.widget.TextView) this.target;
        if (minutes != this.shownMinutes.value || counter.getText().length() == 0) {
            this.shownMinutes.value = (int) minutes;
            setUsageText(counter, minutes * 60000L);
        }
    }

    /** Writes a usage time (milliseconds) on the counter as daily hours and minutes. */
    public static void setUsageText(android.widget.TextView counter, long usageMillis) {
        long minutes = usageMillis / 60000L;
        counter.setText(counter.getContext().getString(dralalio.launcher.R.string.usage_dialog_average, minutes / 60, minutes % 60));
    }
}
