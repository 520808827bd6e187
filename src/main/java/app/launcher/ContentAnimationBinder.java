package app.launcher;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Binds dialog_content_animation (a changelog entry's dialog, LauncherActionLambda kind 1): plays the entry's Lottie
 * animation, looping when the entry asks to repeat. AnimationMode.DEFAULT keeps the animation's own settings;
 * no file shows what `playToEnd` changes, so it is only kept.
 */
public final class ContentAnimationBinder implements Function2 {
    public final int animationRes;
    public final AnimationMode mode;
    public final boolean playToEnd;
    public final boolean repeat;

    public ContentAnimationBinder(int animationRes, AnimationMode mode, boolean playToEnd, boolean repeat) {
        this.animationRes = animationRes;
        this.mode = mode;
        this.playToEnd = playToEnd;
        this.repeat = repeat;
    }

    @Override
    public final Object invoke(Object sheet, Object view) {
        LottieAnimationView animationView = (LottieAnimationView) ((View) view).findViewById(R.id.animation_view);
        animationView.setAnimation(this.animationRes);
        if (this.repeat) {
            animationView.setRepeatCount(LottieDrawable.INFINITE);
        }
        animationView.playAnimation();
        return Unit.INSTANCE;
    }
}
