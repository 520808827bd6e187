/*
 * View holder that, on construction, loads the raw loading animation into the view's Lottie
 * animation view and starts it playing; it passes false to the base holder.
 */
package app.launcher;

import android.view.View;

import dralalio.launcher.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieLoadingHolder extends ItemClickData {

    public LottieLoadingHolder(TileHost adapter, View view) {
        super(adapter, view, false);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(R.id.animation_view);
        lottieAnimationView.setAnimation(R.raw.loading_animation);
        SchemaDatabase.bind(lottieAnimationView);
        lottieAnimationView.playAnimation();
    }
}
