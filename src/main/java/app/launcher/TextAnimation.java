package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * A purchase banner's title typed out letter by letter (PurchaseProBanner.startTitleAnimation); finished once the whole
 * text shows; cancel shows the whole text at once.
 */
public final class TextAnimation {
    /** Time per letter (guessed). */
    public static final long LETTER_DURATION_MS = 40L;

    public final TextView view;
    public final CharSequence text;
    public final ValueAnimator animator;
    public boolean finished;

    public TextAnimation(TextView view) {
        this.view = view;
        this.text = view.getText();
        this.animator = ValueAnimator.ofInt(0, this.text.length());
        this.animator.setDuration(this.text.length() * LETTER_DURATION_MS);
        this.animator.addUpdateListener(a -> view.setText(this.text.subSequence(0, (Integer) a.getAnimatedValue())));
        this.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setText(TextAnimation.this.text);
                TextAnimation.this.finished = true;
            }
        });
    }

    public void start() {
        this.animator.start();
    }

    public void cancel() {
        this.animator.cancel();
    }
}
